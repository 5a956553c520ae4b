/*
 * View model for the media source screen: it keeps the pending source id, the current load job and
 * several state fields, each paired with a read-only view, plus a combined busy value.
 * canStartAction uses those states, the scan coordinator and the gate to decide whether an action
 * on a source may start. startScan marks the screen ready, launches MultiTaskCoroutine for
 * pendingSourceId and keeps the launch in loadJob.
 */
package app.files;

import app.remote.MediaSourceRepository;
import app.scan.ImportEligibility;
import app.scan.ScanCoordinator;
import app.scan.ScanGate;
import app.tasks.MultiTaskCoroutine;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class MediaSourceViewModel extends androidx.lifecycle.f1_2 {
    public String pendingSourceId;
    public vm.j2_2 loadJob;
    public final MediaSourceRepository sourceRepository;
    public final ImportEligibility scanStateRepository;
    public final ScanCoordinator scanQueue;
    public final ScanGate fileSystem;
    public final ym.j1_2 sourceIdState;
    public final ym.j1_2 sourcesState;
    public final ym.u0_2 sources;
    public final ym.j1_2 readyState;
    public final ym.u0_2 ready;
    public final ym.j1_2 messageState;
    public final ym.u0_2 message;
    public final ym.j1_2 pendingActionState;
    public final ym.u0_2 pendingAction;
    public final ym.j1_2 scanningState;
    public final ym.u0_2 busy;

    public MediaSourceViewModel(MediaSourceRepository sourceRepository, ImportEligibility scanStateRepository,
            ScanCoordinator scanQueue, ScanGate fileSystem) {
        this.sourceRepository = sourceRepository;
        this.scanStateRepository = scanStateRepository;
        this.scanQueue = scanQueue;
        this.fileSystem = fileSystem;
        sourceIdState = ym.n_2.c(null);
        sourcesState = ym.n_2.c(kotlin.collections.x_2.i);
        sources = ym.n_2.g(sourcesState);
        readyState = ym.n_2.c(Boolean.TRUE);
        ready = ym.n_2.g(readyState);
        messageState = ym.n_2.c(null);
        message = ym.n_2.g(messageState);
        pendingActionState = ym.n_2.c(null);
        pendingAction = ym.n_2.g(pendingActionState);
        // FALSE serves both as scanningState's start value and as busy's initial value before the
        // combined flows report anything.
        Boolean notBusy = Boolean.FALSE;
        scanningState = ym.n_2.c(notBusy);
        ym.u0_2 runningScans = scanQueue.runningScans;
        ym.u0_2 busySources = fileSystem.busySources;
        StateCombineLambda combiner = new StateCombineLambda(5, null, 1);
        ym.h_2[] flows = {sourceIdState, runningScans, busySources, scanningState};
        // busy while any of the combined sources reports activity
        busy = ym.n_2.t(new ym.o0_2(flows, combiner), androidx.lifecycle.y0_2.j(this), ym.c1_2.a, notBusy);
    }

    /**
     * An action is allowed only when readyState is false, no pending action is set, scanningState
     * is false, and neither scanQueue nor fileSystem reports the entity's id as busy; any other
     * combination blocks it and passes a retry-later text to messageState. readyState starts TRUE
     * and startScan sets it TRUE, so calls made in that state return false.
     */
    public final boolean canStartAction(MediaSourceEntity entity) {
        boolean blocked;
        if (!(Boolean) this.readyState.getValue() && this.pendingActionState.getValue() == null
                && !(Boolean) this.scanningState.getValue() && !scanQueue.isScanning(entity.getId())
                && !fileSystem.isBusy(entity.getId())) {
            blocked = false;
        } else {
            blocked = true;
        }
        if (blocked) {
            ym.j1_2 mutableStateFlow = this.messageState;
            mutableStateFlow.q(null, "正在扫描或处理，请稍后重试");
        }
        return !blocked;
    }

    /**
     * Without a pendingSourceId nothing happens. The previous loadJob is dealt with before the
     * field is replaced, and pendingActionState is cleared before the new launch, so that launch
     * starts with no pending action.
     */
    public final void startScan() {
        String str = this.pendingSourceId;
        if (str == null) {
            return;
        }
        vm.b2_2 job = this.loadJob;
        if (job != null) {
            job.q(null);
        }
        Boolean boolValueOf = Boolean.TRUE;
        ym.j1_2 mutableStateFlow = this.readyState;
        mutableStateFlow.q(null, boolValueOf);
        ym.j1_2 mutableStateFlow2 = this.pendingActionState;

        mutableStateFlow2.setValue(null);

        this.loadJob = vm.i0_2.p(androidx.lifecycle.y0_2.j(this), null, null, new MultiTaskCoroutine(this, str, null, 11), 3);
    }
}
