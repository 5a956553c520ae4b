/*
 * Runnable steps that restore focus after a tab switch in the main activity, plus a retry hook for
 * episode focus. Variant 0 waits one more animation frame, reposting itself as variant 1 if the
 * switch is still current. Variant 1 tries to put focus back on a remembered content view for the
 * selected tab, first by saved name and then by weak reference, and hands off to the current
 * fragment if that fails. Variant 2 forwards to EpisodeBrowser.retryFocusEpisode. Both tab-switch
 * variants compare their captured generation with the activity's tabSwitchGeneration and stop when
 * the two differ.
 */
package app.task;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DualTabMainActivity;

import app.episodes.EpisodeBrowser;
import app.ui.dispatch.AmbientBackground;

import java.lang.ref.WeakReference;
import timber.log.Timber;

public final class TabSwitchTask implements Runnable {
    /**
     * Set by the constructor used: 0 and 1 for the two activity overloads, 2 for the episode
     * overload; run switches on it.
     */
    public final int id;
    /**
     * The activity for ids 0 and 1, the EpisodeBrowser for id 2.
     */
    public final Object owner;
    public final long generation;
    /**
     * The target Fragment for ids 0 and 1, the episode item id string for id 2.
     */
    public final Object payload;
    public final View view;
    /**
     * The tab index for ids 0 and 1, where 1, 2 and 3 map to discover, files and settings and any
     * other value to home; the list position for id 2.
     */
    public final int position;

    public TabSwitchTask(DualTabMainActivity dualTabMainActivity, long j, View view, Fragment fragment, int i) {
        this.id = 0;
        this.owner = dualTabMainActivity;
        this.generation = j;
        this.view = view;
        this.payload = fragment;
        this.position = i;
    }

    /**
     * Only the parameter order differs from the id 0 constructor, and that order is what selects
     * the variant.
     */
    public TabSwitchTask(DualTabMainActivity dualTabMainActivity, long j, Fragment fragment, View view, int i) {
        this.id = 1;
        this.owner = dualTabMainActivity;
        this.generation = j;
        this.payload = fragment;
        this.view = view;
        this.position = i;
    }

    public TabSwitchTask(EpisodeBrowser episodeBrowser, RecyclerView recyclerView, int i, String str, long j) {
        this.id = 2;
        this.owner = episodeBrowser;
        this.view = recyclerView;
        this.position = i;
        this.payload = str;
        this.generation = j;
    }

    @Override
    public final void run() {
        boolean restored;
        View savedView;
        switch (this.id) {
            case 0:
                DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.owner;
                long currentGeneration = dualTabMainActivity.tabSwitchGeneration;
                long expectedGeneration = this.generation;
                // Only continue on the next animation frame while this tab switch is still the current one.
                if (currentGeneration == expectedGeneration) {
                    // Reposting as variant 1 delays the actual focus work by one more animation
                    // frame.
                    this.view.postOnAnimation(new TabSwitchTask(dualTabMainActivity, expectedGeneration, (Fragment) this.payload, this.view, this.position));
                    return;
                }
                return;
            case 1:
                DualTabMainActivity activity = (DualTabMainActivity) this.owner;
                long activeGeneration = activity.tabSwitchGeneration;
                long requestedGeneration = this.generation;
                if (activeGeneration == requestedGeneration) {
                    Fragment fragment = (Fragment) this.payload;
                    View fragmentView = fragment.getView();
                    View targetView = this.view;
                    // Continue only if the fragment still owns this same root view, is not hidden
                    // and the view is actually on screen.
                    if (fragmentView == targetView && !fragment.isHidden() && targetView.isShown()) {
                        Timber.Forest logger = Timber.Forest;
                        int tab = this.position;
                        logger.d("[TabSwitch] adjusting content focus target=%d generation=%d", new Object[]{Integer.valueOf(tab), Long.valueOf(requestedGeneration)});
                        View currentFocus = activity.getWindow().getCurrentFocus();
                        // If the current focus already sits in the navigation rail, content focus
                        // is left alone.
                        if (currentFocus == null || !activity.isInRail(currentFocus)) {
                            // Maps the tab index to the key of the focus memory maps: tab 2 gives
                            // files_fragment, while 0 or any value outside 1 to 3 falls back to
                            // home_fragment.
                            String tabName = "home_fragment";
                            if (tab == 1) {
                                tabName = "discover_fragment";
                            } else if (tab == 2) {
                                tabName = "files_fragment";
                            } else if (tab == 3) {
                                tabName = "settings_fragment";
                            }
                            View container = activity.findViewById(R.id.fragment_container);
                            // Without the fragment container there is nothing to search, so the
                            // step ends without logging.
                            if (container != null) {
                                logger.d("\ud83c\udfaf [FocusAudit] adjustFocus: tab=" + tabName + ", savedId=null");
                                AmbientBackground focusManager = activity.focusManager;
                                logger.d("\ud83d\udd0d [FocusAudit] Focus Memory: Restore for ".concat(tabName));
                                String savedId = (String) focusManager.focusIdMap.get(tabName);
                                // First try: look up the view by its saved name inside the
                                // container; it counts only if it is found and shown.
                                if (savedId == null || (savedView = AmbientBackground.findViewByName(container, savedId)) == null || !savedView.isShown()) {
                                    // Second try: the weakly held view remembered for the tab,
                                    // used only if it has not been collected, is shown and is
                                    // focusable.
                                    WeakReference weakReference = (WeakReference) focusManager.focusRefMap.get(tabName);
                                    if (weakReference != null) {
                                        View rememberedView = (View) weakReference.get();
                                        if (rememberedView == null || !rememberedView.isShown() || !rememberedView.isFocusable()) {
                                            restored = false;
                                        } else {
                                            // restored records whether requestFocus accepted
                                            // focus, not merely whether a view was found.
                                            restored = rememberedView.requestFocus();
                                            logger.i("\u2705 [FocusAudit] Restore by Ref SUCCESS: ".concat(rememberedView.getClass().getSimpleName()));
                                        }
                                    } else {
                                        restored = false;
                                    }
                                } else {
                                    restored = savedView.requestFocus();
                                    logger.i("\u2705 [FocusAudit] Restore by ID SUCCESS: ".concat(savedId));
                                }
                                View focusAfterRestore = activity.getWindow().getCurrentFocus();
                                // Focus that lands on the rail also counts as a failure, even when
                                // requestFocus returned true.
                                if (!restored || focusAfterRestore == null || activity.isInRail(focusAfterRestore)) {
                                    logger.i("\ud83c\udfaf [FocusAudit] TabRestore FAILED or Still on Rail. Delegating to Fragment.");
                                    Fragment currentFragment = activity.currentFragment;
                                    // A Refreshable fragment handles the fallback through refresh;
                                    // any other fragment just has its root view request focus, and
                                    // with no current fragment nothing happens.
                                    boolean isRefreshable = currentFragment instanceof Refreshable;
                                    if (isRefreshable) {
                                        Refreshable refreshable = isRefreshable ? (Refreshable) currentFragment : null;
                                        if (refreshable != null) {
                                            refreshable.refresh();
                                            return;
                                        }
                                        return;
                                    }
                                    if (currentFragment == null) {
                                        return;
                                    }
                                    View currentFragmentView = currentFragment.getView();
                                    if (currentFragmentView != null) {
                                        currentFragmentView.requestFocus();
                                        return;
                                    }
                                    return;
                                }
                                logger.d("\ud83c\udfaf [FocusAudit] TabRestore SUCCESS: Item in content focused.");
                                return;
                            }
                            return;
                        }
                        logger.d("\ud83c\udfaf [FocusAudit] Focus is on NavRail, skipping content focus adjustment.");
                        return;
                    }
                    return;
                }
                return;
            default:
                EpisodeBrowser episodeBrowser = (EpisodeBrowser) this.owner;
                RecyclerView recyclerView = (RecyclerView) this.view;
                String itemId = (String) this.payload;
                long episodeGeneration = this.generation;
                // This step does no generation check; it passes the captured position, item id and
                // generation on, together with 0.
                episodeBrowser.retryFocusEpisode(recyclerView, this.position, itemId, 0, episodeGeneration);
                return;
        }
    }
}
