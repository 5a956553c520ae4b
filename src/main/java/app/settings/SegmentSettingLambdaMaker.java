package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click of the diagnostics screen's two switch rows (CrashReportSettingsScreenKt.SettingsScreen, kinds 15 and 16): it
 * flips the row's boolean state; the screen's effect, keyed on the state's value, takes the new value from there.
 * Written from the caller: the screen builds it with these kinds only.
 */
public final class SegmentSettingLambdaMaker implements Function0 {
    public final MutableState state;
    public final int kind;

    public SegmentSettingLambdaMaker(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
