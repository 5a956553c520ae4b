/*
 * Deferred step in tab-switch focus handling. When it runs, it checks three things: the activity's
 * tab-switch generation still equals the captured one, the fragment still owns the same root view,
 * and the fragment is not hidden. Only then does it register a FocusLinkListener on that view's
 * global layout.
 */
package app.task;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

public final class FocusRestoreRunnable implements Runnable {
    public final DualTabMainActivity activity;
    public final long generation;
    public final Fragment fragment;
    public final View view;

    public FocusRestoreRunnable(long j, View view, Fragment fragment, DualTabMainActivity dualTabMainActivity) {
        this.activity = dualTabMainActivity;
        this.generation = j;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        DualTabMainActivity dualTabMainActivity = this.activity;
        long j = this.generation;
        Fragment fragment = this.fragment;
        View view = this.view;
        // Any mismatch means a newer switch or a rebuilt view has taken over, so the step does
        // nothing.
        if (dualTabMainActivity.tabSwitchGeneration != j || fragment.getView() != view || fragment.isHidden()) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new FocusLinkListener(j, view, fragment, dualTabMainActivity));
    }
}
