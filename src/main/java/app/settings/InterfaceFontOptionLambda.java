package app.settings;

import app.compose.runtime.BooleanState;
import app.compose.ui.FocusState;
import app.font.FontPreloader;
import app.font.FontSettings;
import kotlin.jvm.functions.Function1;
import app.log.Loggers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InterfaceFontOptionLambda implements Function1 {
    public final boolean shouldLog;
    public final FontSettings fontFamily;
    public final boolean selected;
    public final BooleanState selectedState;

    public InterfaceFontOptionLambda(boolean shouldLog, FontSettings fontFamily, boolean selected, BooleanState selectedState) {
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
        selectedState.setValue(focused);
        if (it.isFocused() && shouldLog) {
            FontPreloader.preload(null);
            Loggers loggers = Loggers.NOP;
            FontSettings family = fontFamily;
            boolean isSelected = selected;
            loggers.debug("[InterfaceFont] option focus family=%s selected=%s", family.family, isSelected);
        }
        return Unit.INSTANCE;
    }
}
