/*
 * Holds the state of a scope scan screen in MutableStateFlows, most of them exposed read-only
 * through asStateFlow. uiState combines the selected source, the coordinator's active scans, the
 * Emby gate's scanned source ids and the local scanning flag into one Boolean, started eagerly
 * with false. tryBeginScan checks every busy signal before a rescan. startScan launches the
 * background scan for currentPath after cancelling any previous scanJob.
 */
package app.filebrowser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.media.sync.MediaSourceStore;
import app.scope.ScopeCoordinator;
import app.scope.ScopeRepository;
import app.scope.ScopeScanGate;
import app.tasks2.BackgroundTaskRunner;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScanScopeViewModel extends ViewModel {
    /**
     * Must be set before startScan, which does nothing while it is null.
     */
    public String currentPath;
    public Job scanJob;
    public final MediaSourceStore repository;
    public final ScopeRepository scanRepository;
    public final ScopeCoordinator scanTracker;
    public final ScopeScanGate embyScanner;

    public final MutableStateFlow<MediaSourceEntity> selectedSourceState;

    public final MutableStateFlow sourcesState;
    /**
     * Exposes sourcesState read-only; it starts as an empty list.
     */
    public final StateFlow<java.util.List<com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity>> scopes;

    public final MutableStateFlow isLoadingState;
    public final StateFlow<Boolean> isLoading;

    public final MutableStateFlow errorState;
    public final StateFlow error;

    public final MutableStateFlow messageState;
    public final StateFlow<String> message;

    public final MutableStateFlow scanningState;

    // The outcome of the last rescan request from the screen's buttons, shown once as a toast.
    public final MutableStateFlow<String> statusMessage = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<Boolean> uiState;

    public ScanScopeViewModel(MediaSourceStore repository, ScopeRepository scanRepository, ScopeCoordinator scanTracker, ScopeScanGate embyScanner) {
        this.repository = repository;
        this.scanRepository = scanRepository;
        this.scanTracker = scanTracker;
        this.embyScanner = embyScanner;
        selectedSourceState = StateFlowKt.MutableStateFlow(null);
        sourcesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        scopes = FlowKt.asStateFlow(sourcesState);
        // Loading starts true, so tryBeginScan refuses until something sets isLoadingState to
        // false.
        isLoadingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        isLoading = FlowKt.asStateFlow(isLoadingState);
        errorState = StateFlowKt.MutableStateFlow(null);
        error = FlowKt.asStateFlow(errorState);
        messageState = StateFlowKt.MutableStateFlow(null);
        message = FlowKt.asStateFlow(messageState);
        Boolean idle = Boolean.FALSE;
        scanningState = StateFlowKt.MutableStateFlow(idle);
        StateFlow scanStates = scanTracker.activeScans;
        StateFlow embyScanStates = embyScanner.getScannedSourceIds();
        SourceMembershipCoroutine combiner = new SourceMembershipCoroutine(5, null, 1);
        // Because it is started eagerly in the view model scope, uiState keeps updating for the
        // view model's lifetime even with no collectors, and it reads false until the combine
        // first emits.
        uiState = FlowKt.stateIn(FlowKt.combine(selectedSourceState, scanStates, embyScanStates, scanningState, combiner),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), idle);
    }

    // Refuses while loading, a message is shown, a scan runs, or the source itself is busy
    public final boolean tryBeginScan(MediaSourceEntity entity) {
        boolean busy;
        if (!((Boolean) isLoadingState.getValue()) && messageState.getValue() == null && !((Boolean) scanningState.getValue())
                && !scanTracker.isScanning(entity.getId()) && !embyScanner.isScanned(entity.getId())) {
            busy = false;
        } else {
            busy = true;
        }
        if (busy) {
            // A refusal also sets errorState, so callers see an error message as well as the false
            // result.
            errorState.setValue("\u6b63\u5728\u626b\u63cf\u6216\u5904\u7406\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
        return !busy;
    }

    public final void startScan() {
        String path = this.currentPath;
        if (path == null) {
            return;
        }
        Job job = this.scanJob;
        // Any earlier scan job is cancelled before the new one replaces it in scanJob.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Loading is set and the message cleared before the launch, so tryBeginScan refuses new
        // requests while this scan starts.
        isLoadingState.setValue(Boolean.TRUE);
        messageState.setValue(null);
        this.scanJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BackgroundTaskRunner(this, path, null, 19));
    }
}
