package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.settings.focus.SettingsZoneRegistry;
import androidx.compose.ui.focus.FocusState;
import app.theme.AmbientStyles;
import ce.BackgroundStyle;

/**
 * Kind 0 mirrors focus into a state value and may reveal a viewport. The other kinds' body (the
 * account action handler's registration) is kept out in AccountEffectLeftovers; nothing builds them.
 */
public final class AccountEffect implements Function1 {
    public final int kind;
    public final boolean active;
    public final Object listener;
    public final Object state;

    public AccountEffect(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.active = z;
        this.listener = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default: {
                BackgroundStyle request = (BackgroundStyle) this.listener;
                MutableState focusedState = (MutableState) this.state;
                FocusState focusState = (FocusState) obj;
                // The focus state is mirrored on every change. Revealing additionally needs focus
                // and the active flag.
                focusedState.setValue(focusState.isFocused());
                if (focusState.isFocused() && this.active) {
                    AmbientStyles.reset(request);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
