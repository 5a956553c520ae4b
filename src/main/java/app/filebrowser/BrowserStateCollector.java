/*
 * Feeds values emitted to it into a FileBrowserViewModel's state, with the mode fixed at
 * construction deciding how each value is read. Mode 0 takes a set of busy ids and passes
 * `r_2.N`'s result for those ids and the browser's current id to `busyState.q`, then logs the
 * state. Mode 1 stores a list of library scopes, passes TRUE to `loadedState.q` and clears
 * `scrollTarget`. Any other mode only stores the scopes.
 */
package app.filebrowser;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import timber.log.Timber;

public final class BrowserStateCollector implements zm.h_2 {
    public final int mode;
    public final FileBrowserViewModel owner;

    public BrowserStateCollector(FileBrowserViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object k(Object result, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0: {
                Set busyIds = (Set) result;
                FileBrowserViewModel viewModel = owner;
                zm.i1_2 busyState = viewModel.busyState;
                Iterable ids = (Iterable) busyIds;
                MediaSourceEntity currentEntity = viewModel.currentEntity;
                String id;
                // The id comes from `currentEntity` when it exists and has an id; otherwise
                // `sourceId` is used, so the check still has an id before the entity is known.
                if (currentEntity == null || (id = currentEntity.getId()) == null) {
                    id = viewModel.sourceId;
                }
                Boolean busy = kotlin.collections.r_2.N(ids, id);
                busyState.q(null, busy);
                MediaSourceEntity entity = viewModel.currentEntity;
                Timber.d("[ScopeBusy] browser sourceId=%s busy=%s", entity != null ? entity.getId() : null,
                        busyState.getValue());
                return Unit.INSTANCE;
            }

            case 1: {
                List scopes = (List) result;
                FileBrowserViewModel viewModel = owner;
                viewModel.libraryScopes.setValue(scopes);
                zm.i1_2 loadedState = viewModel.loadedState;
                Boolean loaded = Boolean.TRUE;
                loadedState.q(null, loaded);
                viewModel.scrollTarget.setValue(null);
                return Unit.INSTANCE;
            }

            default: {
                List scopes = (List) result;
                owner.libraryScopes.setValue(scopes);
                return Unit.INSTANCE;
            }
        }
    }
}
