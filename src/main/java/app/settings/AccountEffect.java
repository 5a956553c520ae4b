package app.settings;

import app.compose.runtime.EffectScope;
import app.compose.runtime.MutableValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.settings.focus.SettingsZoneRegistry;
import app.ui.focus.FocusStateValue;
import app.ui.focus.FocusTarget;
import app.ui.reveal.Viewport;
import app.ui.scroll.ViewportRequest;

/**
 * Kind 0 mirrors focus into a state value and may reveal a viewport. Every other kind registers
 * the account action handler and returns a disposable that undoes the registration.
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
            case 0: {
                ViewportRequest request = (ViewportRequest) this.listener;
                MutableValue focusedState = (MutableValue) this.state;
                FocusStateValue focusState = (FocusStateValue) obj;
                // The focus state is mirrored on every change. Revealing additionally needs focus
                // and the active flag.
                focusedState.setValue(focusState.isFocused());
                if (focusState.isFocused() && this.active) {
                    Viewport.reveal(request);
                }
                return Unit.INSTANCE;
            }
            default: {
                SettingsZoneRegistry registry = (SettingsZoneRegistry) this.listener;
                FocusTarget focusTarget = (FocusTarget) this.state;
                EffectScope scope = (EffectScope) obj;
                boolean z = this.active;
                // Registration needs both the active flag and a registry. The disposable gets the
                // same pair, so it unregisters exactly what was registered.
                if (z && registry != null) {
                    registry.register("settings.garretec_account.action", new AccountActionHandler(scope, focusTarget, 2));
                }
                return new AccountDisposable(z, registry);
            }
        }
    }
}
