/*
 * Global focus listener that tells the HomeViewModel which area holds focus. On each change it
 * first walks up from the new focus to confirm that the view sits inside the fragment's root
 * layout. Only then, and only once rowsAdapter is set, does it walk up again: it picks HERO if a
 * HeroContentLayout comes before the root layout and LIST otherwise, and passes the result to
 * setMode.
 */
package app.home2;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.presentation.HeroContentLayout;

public final class HomeFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final HomeFragment fragment;

    public HomeFocusChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        FrameLayout rootLayout = fragment.getRootLayout();
        // Without a root layout there is nothing to test against, so the change is ignored.
        if (rootLayout == null) {
            return;
        }
        View current = newFocus;
        // When focus moves to null or outside the root layout, the walk ends with current null and
        // no mode is set.
        while (current != null && current != rootLayout) {
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (current == rootLayout && fragment.rowsAdapter != null) {
            HomeViewModel viewModel = fragment.getHomeViewModel();
            View check = newFocus;
            // LIST is the default, so a walk that ends without meeting either marker still reports
            // LIST.
            FocusArea newArea = FocusArea.LIST;
            while (check != null) {
                if (check == fragment.getRootLayout()) {
                    newArea = FocusArea.LIST;
                    break;
                }
                if (check instanceof HeroContentLayout) {
                    newArea = FocusArea.HERO;
                    break;
                }
                ViewParent parent = check.getParent();
                check = parent instanceof View ? (View) parent : null;
            }
            viewModel.setMode(newArea);
        }
    }
}
