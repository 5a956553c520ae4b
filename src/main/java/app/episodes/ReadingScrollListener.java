/*
 * Fades the details backdrop as the scroll view moves and passes the same progress to the
 * activity's reading controller. Progress is scrollY divided by half the view's height, clamped to
 * 0..1. Backdrop opacity falls linearly from 1.0 at the top to 0.15 at full progress. readingState
 * holds the last quarter-step so the log fires only when progress moves into a new one.
 */
package app.episodes;

import android.view.View;

import androidx.media3.session.legacy.ClampUtil;

import app.lang.IntCounter;
import timber.log.Timber;
import app.bravatro.ReadingController;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class ReadingScrollListener implements View.OnScrollChangeListener {
    public final FocusAwareScrollView backdropView;
    public final BackdropController backdropController;
    public final LocalDetailsActivity activity;
    public final IntCounter readingState;

    public ReadingScrollListener(FocusAwareScrollView focusAwareScrollView, BackdropController backdropController, LocalDetailsActivity localDetailsActivity, IntCounter intCounter) {
        this.backdropView = focusAwareScrollView;
        this.backdropController = backdropController;
        this.activity = localDetailsActivity;
        this.readingState = intCounter;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int stateIdle = LocalDetailsActivity.STATE_IDLE;
        FocusAwareScrollView focusAwareScrollView = this.backdropView;
        float height = focusAwareScrollView.getHeight() * 0.5f;
        // Sets the divisor to at least 1, so a view of zero height before layout can't give an
        // infinite or NaN ratio.
        float f = height < 1.0f ? 1.0f : height;
        // Fade progress over the first half of the view's height.
        float fH = ClampUtil.clamp(i2 / f, 0.0f, 1.0f);
        // Example: a height of 800 gives a divisor of 400; scrollY 200 gives progress 0.5 and
        // opacity 1 - 0.425 = 0.575.
        this.backdropController.setBackdropOpacity(1.0f - (0.85f * fH));
        ReadingController readingController = this.activity.actionHolder;
        if (readingController != null) {
            readingController.readingProgress = fH;
            readingController.setState("reading", false);
            // The controller's state and progress are always updated, but refresh runs only while
            // it holds a view.
            if (readingController.view != null) {
                readingController.refresh();
            }
        }
        // Log only when the progress crosses one of four steps.
        int i5 = (int) (4 * fH);
        IntCounter intCounter = this.readingState;
        // Progress 0.5 gives step 2; full progress 1.0 gives step 4, so there are five possible
        // steps.
        if (intCounter.value != i5) {
            intCounter.value = i5;
            Timber.i("[DetailLighting] reading fade scrollY=%d height=%d progress=%.2f imageOpacity=%.2f", Integer.valueOf(i2), Integer.valueOf(focusAwareScrollView.getHeight()), Float.valueOf(fH), Float.valueOf(this.backdropController.getBackdropOpacity()));
        }
    }
}
