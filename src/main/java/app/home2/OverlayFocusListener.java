/*
 * Window focus listener that calls setPaused on the HomeViewModel for HomeLayer.OVERLAY, with true
 * when the window loses focus and false when it regains it.
 */
package app.home2;

import android.view.ViewTreeObserver;

import com.garretec.tv.ui.home.HomeFragment;

public final class OverlayFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final HomeFragment fragment;

    public OverlayFocusListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        fragment.getHomeViewModel().setPaused(HomeLayer.OVERLAY, !hasFocus);
    }
}
