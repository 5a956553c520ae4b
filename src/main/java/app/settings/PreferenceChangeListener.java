package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme2.TextComponents;
import com.garretec.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The composable slots of the diagnostics screen's two switch rows (CrashReportSettingsScreenKt.SettingsScreen), each on
 * the row's boolean state: kinds 10 and 12 are the leading slot (the On/Off caption), kinds 11 and 13 the bottom
 * slot (a switch showing the state; the row's own click toggles it, so the switch takes no click). Written from
 * the caller: the screen builds them with these kinds only.
 */
public final class PreferenceChangeListener implements Function2 {
    public final MutableState state;
    public final int kind;

    public PreferenceChangeListener(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean on = ((Boolean) state.getValue()).booleanValue();
        switch (kind) {
            case 10:
            case 12:
                TextComponents.caption(StringResources_androidKt.stringResource(on ? R.string.pref_toggle_on : R.string.pref_toggle_off, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            default:
                androidx.compose.material3.SwitchKt.Switch(on, null, null, null, false, null, null, composer, 48, 124);
                break;
        }
        return Unit.INSTANCE;
    }
}
