/*
 * Flow collector shared by three HomeViewModel streams, with kind choosing how each emitted list
 * is applied. Kind 0 hands the list to HomeViewModel.updateRows and passes suspension through.
 * Kind 1 stores the list in previousHeroRows and republishes a HomeSuccessState if one is current.
 * Any other kind reads MediaSourceEntity values, saves their ids in sources and, under a new
 * currentGeneration, restarts the row load held in switchJob. Every path that does not suspend
 * returns Unit.
 */
package app.home2;

import androidx.lifecycle.ViewModelKt;

import app.compose.pipeline.MediaLoadSuspendLambda;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomeDataCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeDataCollector(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    // kind 0: database rows, 1: continue watching items, otherwise: media sources
    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List homeRows = (List) obj;
                timber.log.Timber.d("[HomeVM] Database change detected (throttled), updating rows, itemCount=" + homeRows.size());
                Object update = HomeViewModel.updateRows(this.viewModel, homeRows, continuation);
                // The update's result is returned only when it is COROUTINE_SUSPENDED; any other
                // result becomes Unit.INSTANCE.
                return update != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : update;
            }
            case 1: {
                List list = (List) obj;
                timber.log.Timber.i("[HomeVM] Continue watching updated: " + list.size() + " items");
                HomeViewModel homeViewModel = this.viewModel;
                // The list is stored even when rowsState is Loading or Error; only a
                // HomeSuccessState is republished.
                homeViewModel.previousHeroRows = list;
                kotlinx.coroutines.flow.MutableStateFlow rowsState = homeViewModel.rowsState;
                HomeUiState homeUiState = (HomeUiState) rowsState.getValue();
                if (homeUiState instanceof HomeSuccessState) {
                    // Mask 27 (binary 11011) leaves bit 4 clear and sets bits 8 and 16, so only
                    // continueWatchingItems takes previousHeroRows; the two null list arguments
                    // are never read.
                    rowsState.setValue(HomeSuccessState.copy((HomeSuccessState) homeUiState, homeViewModel.previousHeroRows, null, null, 27));
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                // The id list is presized to the source count, so an empty source list yields an
                // empty sources list.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((MediaSourceEntity) it.next()).getId());
                }
                HomeViewModel homeViewModel = this.viewModel;
                homeViewModel.sources = arrayList;
                boolean empty = list.isEmpty();
                List emptyRows = CollectionsKt.emptyList();
                if (!empty) {
                    // The previous switchJob is cancelled before the generation is bumped, so an
                    // older load is stopped before a new one starts; e.g. currentGeneration 4
                    // becomes 5, rows are emptied and published, and the launched load carries 5.
                    kotlinx.coroutines.Job switchJob = homeViewModel.switchJob;
                    if (switchJob != null) {
                        switchJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    long generation = homeViewModel.currentGeneration + 1L;
                    homeViewModel.currentGeneration = generation;
                    // The Emby rows are cleared and republished before the new load begins.
                    homeViewModel.rows = emptyRows;
                    homeViewModel.publishRows();
                    timber.log.Timber.i("[HomeVM][EmbyRows] Start generation=" + generation + " sourceCount=" + list.size());
                    // The job is stored in switchJob so the next source emission can cancel it;
                    // the generation and the source list go to MediaLoadSuspendLambda.
                    homeViewModel.switchJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaLoadSuspendLambda(7, generation, list, homeViewModel));
                    homeViewModel.resumeSync("sources_changed", true);
                } else {
                    // An empty source list still cancels switchJob and advances the generation, so
                    // an in-flight load is stopped, but no new load is launched and resumeSync is
                    // not called.
                    kotlinx.coroutines.Job switchJob = homeViewModel.switchJob;
                    if (switchJob != null) {
                        switchJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    homeViewModel.currentGeneration += 1L;
                    homeViewModel.rows = emptyRows;
                    homeViewModel.publishRows();
                    timber.log.Timber.i("[HomeVM][EmbyRows] Cleared rows: reason=no Emby sources generation=" + homeViewModel.currentGeneration);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
