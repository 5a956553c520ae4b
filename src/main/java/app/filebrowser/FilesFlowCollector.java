/*
 * Serves as the collector for three flows of FilesSourcesViewModel, and mode picks the branch.
 * Mode 0 takes a Boolean playback-governor signal and, when it is true, cancels and clears every
 * tracked progress and scrape job. Mode 1 takes the media source list and drops local sources. It
 * publishes the rest into the view model's state, restarts the Emby import job when the Emby
 * subset changes, and launches restore tracking for non-Emby sources while vm.scanning is unset.
 * Any other mode takes scope scan results and records a per-source ScanState.
 */
package app.filebrowser;

import androidx.lifecycle.ViewModelKt;

import app.compose.pipeline.Strings;
import timber.log.Timber;
import app.player2.BackgroundTaskLambda;
import app.scan.ScanPhase;
import app.scan.SourceType;
import app.scope.ScanFailed;
import app.scope.ScanFinished;
import app.scope.ScanResult;
import app.text.StringBuilders;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/// Collects playback-governor activity, the media source list and background scope scan
/// results for FilesSourcesViewModel; mode selects which of the three flows is handled.
public final class FilesFlowCollector implements FlowCollector {
    /**
     * Each branch casts value to the type it expects, so a flow wired to the wrong mode fails with
     * ClassCastException.
     */
    public final int mode;
    public final FilesSourcesViewModel viewModel;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                if ((Boolean) value) {
                    FilesSourcesViewModel vm = this.viewModel;
                    ConcurrentHashMap progressJobs = vm.progressJobs;
                    // Sizes are read before cancelling so that the log reports how many jobs are
                    // being stopped.
                    int progressJobCount = progressJobs.size();
                    ConcurrentHashMap scrapeJobs = vm.scrapeJobs;
                    int scrapeJobCount = scrapeJobs.size();
                    if (progressJobCount == 0 && scrapeJobCount == 0) {
                        Timber.i("[PlaybackGovernor][FilesVM] no scrape jobs to pause reason=governor_active");
                    } else {
                        Timber.Forest logger = Timber.Forest;
                        logger.w("[PlaybackGovernor][FilesVM] pausing scrape work for playback reason=%s progressJobs=%d scrapeJobs=%d", "governor_active", Integer.valueOf(progressJobCount), Integer.valueOf(scrapeJobCount));
                        // Jobs are cancelled and the maps emptied; nothing in this collector
                        // restarts them when the signal turns false.
                        for (Job job : (Collection<Job>) progressJobs.values()) {
                            job.cancel((CancellationException) null);
                        }
                        progressJobs.clear();
                        for (Job job2 : (Collection<Job>) scrapeJobs.values()) {
                            job2.cancel((CancellationException) null);
                        }
                        scrapeJobs.clear();
                    }
                } else {
                    Timber.i("[PlaybackGovernor][FilesVM] playback inactive; scrape tracking can resume from normal restore/scan paths");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List sources = (List) value;
                FilesSourcesViewModel vm = this.viewModel;
                MutableStateFlow state = vm.state;
                ArrayList remoteSources = new ArrayList<>();
                for (Object element : sources) {
                    // Every source that is not LOCAL is kept, so "remote" here means any other
                    // SourceType, Emby included.
                    if (((MediaSourceEntity) element).getType() != SourceType.LOCAL) {
                        remoteSources.add(element);
                    }
                }
                Timber.d(Strings.wrap(remoteSources.size(), "\ud83d\udcc2 [FilesVM] \u52a0\u8f7d\u5230 ", " \u4e2a\u5a92\u4f53\u6e90 (\u8fc7\u6ee4\u6389\u672c\u5730\u6e90\u540e)"));
                int itemIndex = 0;
                for (Object element : remoteSources) {
                    int nextIndex = itemIndex + 1;
                    // Guards against the index wrapping past Integer.MAX_VALUE, which would make
                    // it negative.
                    if (itemIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    MediaSourceEntity entity = (MediaSourceEntity) element;
                    Timber.d(StringBuilders.newBuilder("\ud83d\udcc2 [FilesVM]   [", itemIndex, "] ", entity.getName(), " (").append(entity.getType()).append(") - ").append(entity.getBaseUrl()).toString());
                    itemIndex = nextIndex;
                }
                Object current;
                // The compareAndSet retry loop keeps a concurrent update to state from being
                // overwritten. Mask 24 is 8 | 16, so copy keeps scanStates and embyVideoCounts and
                // takes the new sources, with isLoading false and error null.
                while (!state.compareAndSet(current = state.getValue(), FilesUiState.copy((FilesUiState) current, remoteSources, false, null, null, null, 24))) {
                }
                ArrayList embySources = new ArrayList<>();
                for (Object element : remoteSources) {
                    if (((MediaSourceEntity) element).getType() == SourceType.EMBY) {
                        embySources.add(element);
                    }
                }
                // ArrayList.equals compares elements in order, so the same Emby sources in a
                // different order also count as a change.
                if (!embySources.equals(vm.lastSources)) {
                    // Emby sources changed: reset video counts and restart the job for them
                    vm.lastSources = embySources;
                    Job oldJob = vm.importJob;
                    if (oldJob != null) {
                        oldJob.cancel((CancellationException) null);
                    }
                    Object previous;
                    // Mask 15 keeps sources, isLoading, error and scanStates, and replaces only
                    // embyVideoCounts with an empty map.
                    while (!state.compareAndSet(previous = state.getValue(), FilesUiState.copy((FilesUiState) previous, null, false, null, null, MapsKt.emptyMap(), 15))) {
                    }
                    vm.importJob = BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(embySources, vm, null, 10));
                }
                // scanning is set before the launch and is never cleared in this collector, so
                // later source-list emissions do not start restore tracking again.
                if (!vm.scanning) {
                    vm.scanning = true;
                    ArrayList restoreSources = new ArrayList<>();
                    for (Object element : remoteSources) {
                        // Restore tracking gets the remote sources other than Emby; the Emby
                        // sources go to the import job above.
                        if (((MediaSourceEntity) element).getType() != SourceType.EMBY) {
                            restoreSources.add(element);
                        }
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreScrapeTracker(restoreSources, vm, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                ScanResult result = (ScanResult) value;
                FilesSourcesViewModel vm = this.viewModel;
                // A finished scan is stored with its discovered count and the FAST phase, and
                // progress tracking then starts for the same source.
                if (result instanceof ScanFinished) {
                    ScanFinished finished = (ScanFinished) result;
                    String sourceId = finished.sourceId;
                    Timber.Forest logger = Timber.Forest;
                    logger.i("[Scope][FilesVM] background scope scan finished sourceId=%s scopes=%d discovered=%d; starting scrape tracking", sourceId, Integer.valueOf(finished.scopeCount), Integer.valueOf(finished.discovered));
                    int discovered = finished.discovered;
                    ScanPhase phase = ScanPhase.FAST;
                    FilesSourcesViewModel.putSourceState(vm, sourceId, new ScanState(false, 0, true, discovered, null, true, false, 0, 0, 0, discovered, 0, phase, 0, 0, 55250));
                    FilesSourcesViewModel.scheduleProgressTracking(vm, sourceId);
                } else {
                    // Only ScanFinished and ScanFailed are handled; any other ScanResult throws
                    // NoWhenBranchMatchedException.
                    if (!(result instanceof ScanFailed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ScanFailed failed = (ScanFailed) result;
                    String message = failed.message;
                    String sourceId = failed.sourceId;
                    Timber.Forest logger = Timber.Forest;
                    logger.w("[Scope][FilesVM] background scope scan failed sourceId=%s message=%s", sourceId, message);
                    // The failure message is stored in the source's ScanState, and no progress
                    // tracking is scheduled.
                    FilesSourcesViewModel.putSourceState(vm, sourceId, new ScanState(false, 0, false, 0, message, false, false, 0, 0, 0, 0, 0, null, 0, 0, 65519));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public FilesFlowCollector(FilesSourcesViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

}
