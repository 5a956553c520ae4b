/*
 * Focus-change callback for an interface-font option. It copies the focus flag into selectedState
 * on every change. When the option gains focus and shouldLog is set, it calls
 * AmbientStyles.reset(null) and logs the font id and whether the option is selected.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import app.theme.AmbientStyles;
import app.font.FontSettings;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InterfaceFontOptionLambda implements Function1 {
    public final boolean shouldLog;
    public final FontSettings fontFamily;
    public final boolean selected;
    public final MutableState selectedState;

    public InterfaceFontOptionLambda(boolean shouldLog, FontSettings fontFamily, boolean selected, MutableState selectedState) {
        this.shouldLog = shouldLog;
        this.fontFamily = fontFamily;
        this.selected = selected;
        this.selectedState = selectedState;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        FocusState it = (FocusState) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean focused = it.isFocused();
        // Written on both focus gain and loss, so selectedState follows focus, not the option's
        // selected flag.
        selectedState.setValue(focused);
        if (it.isFocused() && shouldLog) {
            AmbientStyles.reset(null);
            timber.log.Timber.Forest loggers = timber.log.Timber.Forest;
            FontSettings family = fontFamily;
            boolean isSelected = selected;
            // selected is the value captured at construction, not the current contents of
            // selectedState.
            loggers.d("[InterfaceFont] option focus family=%s selected=%s", family.id, isSelected);
        }
        return Unit.INSTANCE;
    }
}
