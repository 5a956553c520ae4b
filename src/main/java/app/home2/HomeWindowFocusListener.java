/*
 * Links hero pausing to window focus: losing window focus calls setHeroPaused with OVERLAY and
 * true, and regaining it makes the same call with false.
 */
package app.home2;

import android.view.ViewTreeObserver;

import com.garretec.tv.ui.home.HomeFragment;

public final class HomeWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final HomeFragment fragment;

    public HomeWindowFocusListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.fragment.getViewModel().setHeroPaused(PauseReason.OVERLAY, !hasFocus);
    }
}
