/*
 * Cases of TaskDispatcher.invoke that no project file builds (the callers construct kinds 0, 4, 9, 10 and 11 only),
 * each standing on classes the tree lacks, moved here verbatim (NOTES item 22). Kept out of the build as a leftover:
 * kinds 5 and 6 (a saveable state and a cursor snapshot), 7 and 8 (an import lookup and a scan progress step),
 * 14 (a lazy value's factory), 15 (a saved-state bundle), 16, 17 and 18 (a source wrapper, a series load, a menu
 * presenter), 20 (a progress update), 27 (the browse grid's removal of its focused item from the selection, which
 * reads CardItem.isPinned, missing) and 28 (a view's fragment manager).
 */
package app.tv.layout;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import ao.p_2;
import app.compose.pipeline.ScrapeContinuation;
import app.mapping.SaveableState;
import app.media.util.LoadSeriesTask;
import app.media.util.MediaItemHolder;
import app.media.util.MenuSource;
import app.media.util.ProgressUpdater;
import app.menu.MenuPresenter;
import app.tasks2.CursorState;
import app.tasks2.ImportLookupContinuation;
import catalog.MediaItem;
import com.garretec.tv.ui.browsing.DestinationFragmentView;
import core.KeyValuePair;
import app.combined.MultiTypeHolder;
import scan.PreferenceChangeListener;
import scan.ScanProgress;
import sources.SourceHolder;
import sources.SourceWrapper;
import state.EntryContent;
import state.LazyValue;
import state.ValueFactory;
import android.widget.LinearLayout;
import app.di.factories.Scope;
import com.garretec.tv.ui.browsing.BrowseGridFragment;
import selection.SelectionState;

final class TaskDispatcherLeftovers {
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                return (SaveableState) this.target;
            case 6:
                return ((CursorState) this.target).snapshot();
            case 7:
                return new ImportLookupContinuation((ScrapeContinuation) this.target, 0.0f);
            case 8:
                long timestamp = ((PreferenceChangeListener) this.target).getTimestamp();
                return new ScanProgress(timestamp);
            case 14:
                LazyValue lazyValue = (LazyValue) this.target;
                ValueFactory valueFactory = lazyValue.factory;
                Object value = lazyValue.value;
                // The factory is never called with a null value; an uninitialised LazyValue throws
                // IllegalArgumentException.
                if (value == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return valueFactory.create(lazyValue, value);
            case 15:
                MultiTypeHolder multiTypeHolder = ((EntryContent) this.target).state;
                // Returns null both when there is no state holder and when it saved nothing, so an
                // empty Bundle is never returned.
                if (multiTypeHolder != null) {
                    Bundle savedState = androidx.media3.session.legacy.n_2.j(new KeyValuePair[0]);
                    multiTypeHolder.saveState(savedState);
                    if (!savedState.isEmpty()) {
                        return savedState;
                    }
                }
                return null;
            case 16:
                return new SourceWrapper(0, (SourceHolder) this.target);
            case 17:
                MediaItemHolder mediaItemHolder = (MediaItemHolder) this.target;
                return new LoadSeriesTask(((MediaItem) mediaItemHolder).item);
            case 18:
                return new MenuPresenter((MenuSource) this.target);
            case 20:
                ProgressUpdater progressUpdater = (ProgressUpdater) this.target;
                long positionMs = progressUpdater.timer.positionMs;
                // The current position is passed as both arguments.
                progressUpdater.update(positionMs, positionMs);
                return Unit.INSTANCE;
            case 28:
                DestinationFragmentView destinationView = (DestinationFragmentView) this.target;
                int destinationFlags = DestinationFragmentView.DEFAULT_FLAGS;
                return FragmentManager.findFragmentManager(destinationView);
            case 27:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.target;
                SelectionState selectionState = browseGridFragment.scope.selection;
                // Removal happens only while a selection exists, and then only if it is active and
                // the focused item is not pinned, or it is locked and the item is selectable.
                if (selectionState != null && ((selectionState.active && !browseGridFragment.focusedItem.isPinned()) || (browseGridFragment.scope.selection.locked && browseGridFragment.focusedItem.isSelectable()))) {
                    ((LinearLayout) browseGridFragment.headerBinding.root).requestFocus();
                    Scope scope = browseGridFragment.scope;
                    scope.remove(browseGridFragment.focusedItem);
                    scope.size--;
                    browseGridFragment.selectIndex(browseGridFragment.scope.indexOf(browseGridFragment.focusedItem));
                }
                return null;
        }
    }
}
