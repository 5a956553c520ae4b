/*
 * Turns the details page's vertical scroll into a reading progress from 0 to 1, measured against
 * half the header height. The progress dims the backdrop and, when the activity has a detail
 * controller, is pushed into it. It is also bucketed into levels 0 to 4 kept in a shared IntRef,
 * so a log line is written only when the level changes.
 */
package app.episodes;

import android.view.View;

import kotlin.ranges.RangesKt;
import app.mitenex.ui.MiteNexController;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import timber.log.Timber;

public final class CastScrollListener implements View.OnScrollChangeListener {
    public final AnchoredScrollView header;
    public final BackdropFadeLayout backdropHolder;
    public final LocalDetailsActivity activity;
    public final kotlin.jvm.internal.Ref.IntRef lighting;

    public CastScrollListener(AnchoredScrollView header, BackdropFadeLayout backdropHolder, LocalDetailsActivity activity, kotlin.jvm.internal.Ref.IntRef lighting) {
        this.header = header;
        this.backdropHolder = backdropHolder;
        this.activity = activity;
        this.lighting = lighting;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5 = LocalDetailsActivity.DEFAULT_POSITION;
        // Half the header height is the scroll distance for full progress; the divisor is floored
        // at 1 so a header with height 0 can't cause a division by zero.
        float f = 0.5f * ((float) this.header.getHeight());
        // Example: a 600 px header gives f = 300; scrollY 150 gives progress 0.5, and scrollY 450
        // is clamped to 1.
        float progress = RangesKt.coerceIn(i2 / (f >= 1.0f ? f : 1.0f), 0.0f, 1.0f);
        // Opacity runs from 1.0 at the top down to 0.15 at full progress; at progress 0.5 it is
        // 0.575.
        this.backdropHolder.setBackdropOpacity(1.0f - (0.85f * progress));
        MiteNexController miteNexController = this.activity.detailState;
        if (miteNexController != null) {
            miteNexController.panelProgress = progress;
            miteNexController.updateActive("reading", false);
            // maybeLoadTrailer is reached only while the controller has a deadline set.
            if (miteNexController.deadlineMs != null) {
                miteNexController.maybeLoadTrailer();
            }
        }
        // Truncation gives level 0 below 0.25, 1 from 0.25, 2 from 0.5, 3 from 0.75, and 4 only at
        // exactly 1.0.
        int level = (int) (4 * progress);
        kotlin.jvm.internal.Ref.IntRef counter = this.lighting;
        // The IntRef comes from the creator of this listener, so the last logged level survives
        // between scroll events.
        if (counter.element != level) {
            counter.element = level;
            Object[] objArr = {Integer.valueOf(i2), Integer.valueOf(this.header.getHeight()), Float.valueOf(progress), Float.valueOf(this.backdropHolder.getBackdropOpacity())};
            Timber.i("[DetailLighting] reading fade scrollY=%d height=%d progress=%.2f imageOpacity=%.2f", java.util.Arrays.copyOf(objArr, objArr.length));
        }
    }
}
