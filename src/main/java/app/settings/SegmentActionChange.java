package app.settings;

import app.segment.store.SegmentAction;
import app.segment.store.SegmentStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * The segment settings' intro (kind 0) and outro (any other kind) action buttons: each press stores
 * the action after the shown one (ask, auto skip, nothing, then ask again) as the preference value
 * the screen parses back ("ask", "auto", "nothing"). Written from its caller,
 * SegmentSettingsScreen.
 */
public final class SegmentActionChange implements Function0 {
    public final SegmentStore store;
    public final SegmentAction action;
    public final int kind;

    public SegmentActionChange(SegmentStore store, SegmentAction action, int kind) {
        this.store = store;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SegmentAction next = SegmentSettingsScreen.nextSegmentAction(action);
        String value = next == SegmentAction.AUTO_SKIP ? "auto" : next == SegmentAction.NOTHING ? "nothing" : "ask";
        String key = kind == 0 ? "pref_segment_action_intro" : "pref_segment_action_outro";
        store.prefs.edit().putString(key, value).apply();
        Timber.d("[Segment][Settings] %s=%s", key, next);
        return Unit.INSTANCE;
    }
}
