/*
 * Runnable that, when run, posts a HomeRefreshRunnable carrying the fragment, expected generation
 * and schedule start time onto the queue of the given view.
 */
package app.home2;

import android.view.View;

import com.garretec.tv.ui.home.HomeFragment;

public final class FocusPostRunnable implements Runnable {
    public final View anchor;
    public final View view;
    public final HomeFragment fragment;
    public final long expectedGeneration;
    public final long continuationScheduleStartedAtMs;

    public FocusPostRunnable(View view, View view2, HomeFragment homeFragment, long j, long j2) {
        this.anchor = view;
        this.view = view2;
        this.fragment = homeFragment;
        this.expectedGeneration = j;
        this.continuationScheduleStartedAtMs = j2;
    }

    @Override
    public final void run() {
        // Posting defers the refresh by another pass of the view's queue; the generation, view and
        // resumed checks happen inside HomeRefreshRunnable.
        this.view.post(new HomeRefreshRunnable(this.fragment, this.expectedGeneration, this.view, this.continuationScheduleStartedAtMs));
    }
}
