/*
 * A no-argument task whose kind chooses between two actions: writing a segment auto-skip delay, or
 * comparing a captured index with an EngineSwitcher generation.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import timber.log.Timber;
import app.module2.EngineSwitcher;
import app.segment.store.SegmentStore;
import kotlin.ranges.RangesKt;

public final class IndexedTargetTask implements Function0 {
    public final int index;
    public final int kind;
    public final Object target;

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object[] objArr = new Object[1];
                SegmentStore store = (SegmentStore) target;
                // cycles the delay through 1..10 seconds
                int sec = (index % 10) + 1;
                store.prefs.edit().putInt("pref_segment_autoskip_delay_sec", RangesKt.coerceIn(sec, 1, 10)).apply();
                Timber.Forest logger = Timber.Forest;
                objArr[0] = Integer.valueOf(sec);
                logger.i("[Segment][Settings] delay=%d", objArr);
                return Unit.INSTANCE;
            default:
                // Returns true when the captured index differs from the switcher's generation at
                // the moment of the call.
                return Boolean.valueOf(this.index != ((EngineSwitcher) this.target).generation);
        }
    }

    public IndexedTargetTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.index = i;
        this.target = obj;
    }
}
