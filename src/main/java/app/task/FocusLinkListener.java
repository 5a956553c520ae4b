/*
 * Runs after the next layout of a tab fragment's view and links left/right focus between the
 * fragment's content and the activity's navigation rail item for the current tab. It unregisters
 * itself first. It then skips the pass when a newer tab switch has started or the fragment no
 * longer shows this view. Only after that does it map the tab to a rail item and set both links.
 */
package app.task;

import android.view.View;
import android.view.ViewTreeObserver;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.widget.TVNavigationRailView;
import kotlin.jvm.internal.Intrinsics;

public final class FocusLinkListener implements ViewTreeObserver.OnGlobalLayoutListener {
      public final View rootView;

      public final DualTabMainActivity activity;

      public final long expectedTabId;

      public final androidx.fragment.app.Fragment fragment;

      public FocusLinkListener(long expectedTabId, View rootView, androidx.fragment.app.Fragment fragment, DualTabMainActivity activity) {
            this.rootView = rootView;
            this.activity = activity;
            this.expectedTabId = expectedTabId;
            this.fragment = fragment;
      }

      @Override
      public final void onGlobalLayout() {
            View view = this.rootView;
            // Removed before any check, so even an ignored pass does not leave the listener
            // registered for later layouts.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            DualTabMainActivity dualTabMainActivity = this.activity;
            // Ignore layouts that belong to an earlier tab switch
            if (dualTabMainActivity.tabSwitchGeneration != this.expectedTabId) return;

            // Skip if the fragment no longer owns this view
            androidx.fragment.app.Fragment fragment = this.fragment;
            if (fragment.getView() != view
                    || fragment.isHidden())
                return;

            int activeTabIndexSafe = DualTabMainActivity.getCurrentTab(dualTabMainActivity);
            // Tabs 0 to 3 map to the same rail index, and any other value, for example -1 or 4,
            // falls back to index 0.
            int directIndex = 0;
            if (activeTabIndexSafe != 0) {
                  if (activeTabIndexSafe != 1) {
                        if (activeTabIndexSafe == 2) {
                              directIndex = 2;
                        } else if (activeTabIndexSafe == 3) {
                              directIndex = 3;
                        }
                  } else {
                        directIndex = 1;
                  }
            }

            TVNavigationRailView navigationRail = dualTabMainActivity.navigationRail;
            if (navigationRail == null) {
                  // navigationRail must already be set; reaching this point earlier throws instead
                  // of linking.
                  Intrinsics.throwUninitializedPropertyAccessException("navigationRail");
                  throw null;
            }

            int targetNavId = navigationRail.getItemIdAt(directIndex);
            View browseChild = view.findViewById(R.id.container_list);
            View fileChild = view.findViewById(R.id.file_list_recycler);
            // Prefers the browse list, then the file list, and uses the fragment root when neither
            // id is found, so the left link always has a view to sit on.
            View targetContent = (browseChild != null) ? browseChild : (fileChild != null) ? fileChild : view;

            // -1 is treated as no rail item at that index; in that case nothing is linked and only
            // a warning is logged.
            if (targetNavId != -1) {
                  // Pressing left from the content now moves to the rail item for the current tab.
                  targetContent.setNextFocusLeftId(targetNavId);

                  // Also update the root container
                  View mainContentArea = dualTabMainActivity.findViewById(R.id.main_content_area);
                  if (mainContentArea != null) {
                        // The outer content area gets the same left target as well.
                        mainContentArea.setNextFocusLeftId(targetNavId);
                  }

                  timber.log.Timber.Forest loggers = timber.log.Timber.Forest;
                  loggers.d("🔗 [Focus 2.5] Bound Content(Left) -> NavItem(" + directIndex + ") (Container: " + targetContent.getClass().getSimpleName() + ")");

                  // Also bind the nav item to the first focusable element in the fragment
                  View firstFocusable = DualTabMainActivity.findFirstFocusable(view);
                  if (firstFocusable != null) {
                        TVNavigationRailView navigationRail2 = dualTabMainActivity.navigationRail;
                        if (navigationRail2 == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("navigationRail");
                              throw null;
                        }

                        View navItem = navigationRail2.findViewById(targetNavId);
                        if (navItem != null) {
                              // This is the reverse link: pressing right from the rail item moves
                              // into the fragment's first focusable view. When no rail view has
                              // targetNavId, the link is skipped.
                              navItem.setNextFocusRightId(firstFocusable.getId());
                        }
                        loggers.d("🔗 [Focus 2.5] Bound Rail -> FirstContent(" + firstFocusable.getClass().getSimpleName() + ")");
                  }
            } else {
                  timber.log.Timber.Forest.w("🔗 [Focus 2.5] Failed to find NavItem ID for index " + directIndex);
            }
      }
}
