/*
 * Bodies that stood in app.ui.dispatch.DispatchRunnable under types that nothing in the tree constructs (the project
 * builds types 8 (PlayerEngineSwitcher's mpv load timeout), 15 (PerfLifecycleTracker's first-frame flush) and 18
 * (FileBrowserActivity's clock)): types 0 (a card drawable's focus state), 11 (the browse grid's delayed open), 12 (the
 * recordings grid's scroll to the top; only the leftover app/task/ActionHandlerLeftovers builds it), 13 (a
 * continuation resume) and 14 (the enhanced browse screen's row release), moved here verbatim with the imports only
 * they use (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.ui.dispatch;

import android.graphics.drawable.Drawable;
import androidx.leanback.widget.e1_2;
import app.coroutines.PendingContinuation;
import timber.log.Timber;
import app.rows.Disposable;
import app.runtime.Lazy2;
import kotlin.Unit;
import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import app.ai.BackgroundService;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import androidx.lifecycle.Lifecycle;

            case 0: {
                CacheEntry2 entry = (CacheEntry2) target;
                Drawable drawable = entry.drawable;
                if (drawable != null) {
                    drawable.setState(CacheEntry2.FOCUSED_STATE);
                }
                entry.pending = null;
                return;
            }
            case 11: {
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) target;
                // Runs only while the fragment is at least STARTED, since a posted runnable can
                // run after it stops.
                if (browseGridFragment.n0.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                    ((BackgroundService) ((Lazy2) browseGridFragment.backgroundServiceLazy).getValue())
                            .updateFromItem(browseGridFragment.currentItem.baseItem);
                    browseGridFragment.openItem(browseGridFragment.currentItem);
                }
                return;
            }
            case 13:
                ((PendingContinuation) target).resumeWith(Unit.INSTANCE);
                return;
            case 14: {
                EnhancedBrowseFragment browseFragment = (EnhancedBrowseFragment) target;
                // Releases each row's Disposable, but only while the fragment is at least STARTED.
                if (browseFragment.n0.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                    for (int row = 0; row < browseFragment.rowAdapter.rows.size(); row++) {
                        if (kotlin.collections.CollectionsKt.getOrNull(browseFragment.rowAdapter.rows, row) instanceof e1_2
                                && ((e1_2) kotlin.collections.CollectionsKt.getOrNull(browseFragment.rowAdapter.rows, row)).b instanceof Disposable) {
                            ((Disposable) ((e1_2) kotlin.collections.CollectionsKt.getOrNull(browseFragment.rowAdapter.rows, row)).b).release();
                        }
                    }
                }
                return;
            }
            case 12: {
                BrowseRecordingsFragment recordingsFragment = (BrowseRecordingsFragment) target;
                // Scrolls to the top only while the fragment is at least STARTED.
                if (recordingsFragment.n0.d.isAtLeast(Lifecycle.State.STARTED)) {
                    recordingsFragment.gridView.scrollToPosition(0, true);
                }
                return;
            }
