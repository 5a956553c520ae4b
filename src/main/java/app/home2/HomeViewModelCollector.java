/*
 * Receives emitted values for HomeViewModel and applies them by variant. Variant 0 takes a
 * database item list and rebuilds the rows. Variant 1 takes the continue-watching list and patches
 * a successful UI state. Any other variant takes the media source list and resets the row state
 * under a new generation; when sources exist, it also launches a prefetch coroutine and a resume
 * sync. Each call returns Unit, except that variant 0 passes on the suspended marker from
 * updateRows.
 */
package app.home2;

import app.channelsync.MediaTaskCoroutine;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomeViewModelCollector implements ym.i_2 {
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeViewModelCollector(HomeViewModel homeViewModel, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object e(Object obj, kotlin.coroutines.Continuation continuation) {
        HomeViewModel homeViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                timber.log.Timber.d("[HomeVM] Database change detected (throttled), updating rows, itemCount=" + ((List) obj).size());
                Object updateRows = HomeViewModel.updateRows(homeViewModel, (List) obj, continuation);
                // When updateRows suspends, the COROUTINE_SUSPENDED marker must go back to the
                // caller so the coroutine can be resumed; otherwise the work has finished and Unit
                // is returned.
                if (updateRows != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return updateRows;
            case 1:
                List list = (List) obj;
                timber.log.Timber.i("[HomeVM] Continue watching updated: " + list.size() + " items");
                homeViewModel.continueRows = list;
                ym.j1_2 rowsState = homeViewModel.rowsState;
                HomeUiState homeState = (HomeUiState) rowsState.getValue();
                // Only a success state is replaced; in any other state the list is just stored in
                // continueRows.
                if (homeState instanceof HomeSuccessState) {
                    rowsState.q(null, HomeSuccessState.copy((HomeSuccessState) homeState, homeViewModel.continueRows, null, null, 27));
                }
                return Unit.INSTANCE;
            default:
                List<MediaSourceEntity> sourceEntities = (List) obj;
                // Collects each source's id into sources, keeping the emission order.
                ArrayList sourceIds = new ArrayList(kotlin.collections.t_2.A(sourceEntities, 10));
                for (MediaSourceEntity source : sourceEntities) {
                    sourceIds.add(source.getId());
                }
                homeViewModel.sources = sourceIds;
                boolean isEmpty = sourceEntities.isEmpty();
                kotlin.collections.x_2 emptyRows = kotlin.collections.x_2.i;
                // Both branches call q(null) on any previous prefetch job, increment generation,
                // reset hiddenRows and refresh the rows state; only the non-empty branch starts
                // new work.
                if (isEmpty) {
                    kotlinx.coroutines.Job job = homeViewModel.prefetchJob;
                    if (job != null) {
                        job.q(null);
                    }
                    homeViewModel.generation++;
                    homeViewModel.hiddenRows = emptyRows;
                    homeViewModel.refreshRowsState();
                    timber.log.Timber.i("[HomeVM][EmbyRows] Cleared rows: reason=no Emby sources generation=" + homeViewModel.generation);
                } else {
                    kotlinx.coroutines.Job previousJob = homeViewModel.prefetchJob;
                    if (previousJob != null) {
                        previousJob.q(null);
                    }
                    // The new generation is computed before the launch and handed to the
                    // coroutine; for example, generation 4 becomes 5 and the coroutine is built
                    // with 5.
                    long nextGeneration = homeViewModel.generation + 1;
                    homeViewModel.generation = nextGeneration;
                    homeViewModel.hiddenRows = emptyRows;
                    homeViewModel.refreshRowsState();
                    timber.log.Timber.i("[HomeVM][EmbyRows] Start generation=" + nextGeneration + " sourceCount=" + sourceEntities.size());
                    // The coroutine receives the full list of source entities, not just their ids.
                    homeViewModel.prefetchJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaTaskCoroutine(6, nextGeneration, null, sourceEntities, homeViewModel));
                    homeViewModel.syncOnResume("sources_changed", true);
                }
                return Unit.INSTANCE;
        }
    }
}
