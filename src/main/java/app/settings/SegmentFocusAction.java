package app.settings;

import androidx.compose.runtime.MutableState;
import app.settings2.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The two switches of the segment settings' continuous-play section (SegmentSettingsScreen): a
 * press turns the shown value over, stores it (kind 0 under AppPreferences.KEY_SKIP_PROMPT, any
 * other kind under KEY_AUTOSKIP_DELAY, the keys the screen reads them from) and shows it. Written
 * from its caller.
 */
public final class SegmentFocusAction implements Function0 {
    public final AppPreferences preferences;
    public final MutableState state;
    public final int kind;

    public SegmentFocusAction(AppPreferences preferences, MutableState state, int kind) {
        this.preferences = preferences;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean value = !Boolean.TRUE.equals(state.getValue());
        preferences.set(kind == 0 ? AppPreferences.KEY_SKIP_PROMPT : AppPreferences.KEY_AUTOSKIP_DELAY, value);
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
