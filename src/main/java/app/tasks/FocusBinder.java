/*
 * Wires D-pad focus between the navigation rail and the content view once, after the content's
 * first global layout. It maps the activity's current tab index to a rail position and looks up
 * that rail item's id. It points the content container's left focus, and main_content_area's, at
 * that id. It then points the rail item's right focus at the first focusable view in the content,
 * so left and right moves cross between rail and content.
 */
package app.tasks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.widget.TVNavigationRailView;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FocusBinder implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View contentView;
    public final DualTabMainActivity activity;

    public FocusBinder(View contentView, DualTabMainActivity activity) {
        this.contentView = contentView;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so the binding runs on one layout pass only instead
        // of on every later layout.
        this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DualTabMainActivity dualTabMainActivity = this.activity;
        int tabIndex = DualTabMainActivity.currentTabIndex(dualTabMainActivity);
        int currentNavIndex = 0;
        // Tab indexes 0 to 3 map to the same rail position; any other value, for example -1 or 5,
        // falls back to position 0.
        if (tabIndex != 0) {
            if (tabIndex != 1) {
                if (tabIndex != 2) {
                    currentNavIndex = 3;
                    if (tabIndex != 3) {
                        currentNavIndex = 0;
                    }
                } else {
                    currentNavIndex = 2;
                }
            } else {
                currentNavIndex = 1;
            }
        }
        TVNavigationRailView tVNavigationRailView = dualTabMainActivity.navigationRail;
        // navigationRail is a late-initialised property; reading it before it is set throws here
        // rather than going on with null.
        if (tVNavigationRailView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationRail");
            throw null;
        }

        int navItemId = tVNavigationRailView.getItemIdAt(currentNavIndex);
        View recyclerView = this.contentView.findViewById(R.id.container_list);
        View fileListView = this.contentView.findViewById(R.id.file_list_recycler);

        // 内容寻址：如果 container_list 没找到，就用 file_list_recycler
        // 如果还没找到，就指向当前内容视图本身
        if (recyclerView == null) {
            recyclerView = fileListView;
            if (recyclerView == null) {
                recyclerView = this.contentView;
            }
        }
        // An id of -1 means no rail item was found for the position; then nothing is bound and
        // only a warning is logged.
        if (navItemId != -1) {
            // 1. 强制锁定左向通路
            recyclerView.setNextFocusLeftId(navItemId);
            // 在 main_content_area 上也设置一遍
            View mainContentArea = dualTabMainActivity.findViewById(R.id.main_content_area);
            if (mainContentArea != null) {
                mainContentArea.setNextFocusLeftId(navItemId);
            }
            Timber.d("🔗 [Focus 2.5] Bound Content(Left) -> NavItem(" + currentNavIndex + ") (Container: "
                    + recyclerView.getClass().getSimpleName() + ")");

            // 2. 强制锁定右向通路 (NavItem -> 第一个内容焦点)
            View firstFocusable = DualTabMainActivity.findFirstFocusable(this.contentView);
            // With no focusable content, the left binding still holds, but the rail item's right
            // focus is left as it was.
            if (firstFocusable != null) {
                TVNavigationRailView tVNavigationRailView2 = dualTabMainActivity.navigationRail;
                if (tVNavigationRailView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigationRail");
                    throw null;
                }
                View railNavView = tVNavigationRailView2.findViewById(navItemId);
                if (railNavView != null) {
                    // If the first focusable view has no id, getId gives View.NO_ID, and right
                    // focus falls back to Android's default search.
                    railNavView.setNextFocusRightId(firstFocusable.getId());
                }
                Timber.d(androidx.work.impl.background.systemjob.c_2.i("🔗 [Focus 2.5] Bound Rail -> FirstContent(",
                        firstFocusable.getClass().getSimpleName(), ")"));
            }
        } else {
            Timber.w(a4.c_2.d(currentNavIndex, "🔗 [Focus 2.5] Failed to find NavItem ID for index "));
        }
    }
}
