/*
 * Handles each value passed to e for a FileBrowserViewModel, with id choosing the kind of value.
 * For 0 it is a set that updates scanActiveState. For 1 it is a list of entities that also marks
 * the view model initialized and clears its action. For any other id it is a list that only
 * replaces the items. Every call writes straight into the view model's state holders and returns
 * Unit.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.coroutines.Continuation;

public final class ScopeStateCollector implements ym.i_2
{

    public ScopeStateCollector(FileBrowserViewModel viewModel, int i)
    {
        this.id = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object object, Continuation completion)
    {
        switch (this.id)
        {
            case 0:
                Set set = (Set) object;
                ym.j1_2 mutableStateFlow = this.viewModel.scanActiveState;
                MediaSourceEntity source = this.viewModel.currentSource;
                String sourceId;
                // Falls back to the view model's own source id when the current source has none.
                if (source == null || (sourceId = source.getId()) == null)
                {
                    sourceId = this.viewModel.sourceId;
                }
                // busy is whatever kotlin.collections.s_2.N returns for the set and the chosen id.
                // The getClass() call on the next line throws NullPointerException before the
                // write if scanActiveState is null.
                Boolean busy = kotlin.collections.s_2.N((Iterable) set, sourceId);
                mutableStateFlow.getClass();
                mutableStateFlow.q((Object) null, busy);
                Timber.Forest logger = Timber.Forest;
                MediaSourceEntity entity = this.viewModel.currentSource;
                // The log reads currentSource again, so it prints null when the fallback id was
                // the one used.
                logger.d("[ScopeBusy] browser sourceId=%s busy=%s", entity != null ? entity.getId() : null, mutableStateFlow.getValue());
                break;

            case 1:
                List entities = (List) object;
                // The items are set before initializedState turns TRUE and before actionState is
                // cleared.
                this.viewModel.itemsState.setValue(entities);
                ym.j1_2 mutableStateFlow2 = this.viewModel.initializedState;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow2.getClass();
                mutableStateFlow2.q((Object) null, bool);
                this.viewModel.actionState.setValue((Object) null);
                break;

            default:
                List loctionEntities = (List) object;
                this.viewModel.itemsState.setValue(loctionEntities);
                break;
        }

        return Unit.INSTANCE;
    }
    public final int id;

    public final FileBrowserViewModel viewModel;
}
