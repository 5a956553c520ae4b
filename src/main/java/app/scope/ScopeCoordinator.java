/*
 * Admits and tracks background scope scans per media source. startScan first reserves the source
 * in ScopeScanGate under the gate's lock. It then records the source in the activeScans map with a
 * count of 0, launches a ScopeScanCoroutine in the injected scope and attaches a DispatchLambda
 * completion handler. isScanning reads only activeScans, while isSourceActive also consults the
 * gate and the scanner's active and pending sets. resumePending hands a DrainRequest to the
 * scanner when neither the gate nor the scanner already holds the source.
 */
package app.scope;

import app.settings.DispatchLambda;

import kotlin.jvm.functions.Function1;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import app.media.sync.MediaSourceStore;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeCoordinator {

    /**
     * Maps source id to an integer and starts empty; it is only ever replaced as a whole map, so
     * concurrent writers go through compareAndSet.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.Map<String, Integer>> activeScans;

    public final MediaSourceScanner host;

    public final MediaSourceStore resolver;

    public final MediaDao mediaDao;

    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Read-only view of activeScans for observers.
     */
    public final kotlinx.coroutines.flow.StateFlow activeScanIds;

    public final kotlinx.coroutines.flow.MutableSharedFlow events;

    public final kotlinx.coroutines.flow.SharedFlow eventEmitter;

    public final ScopeScanGate gate;

    public ScopeCoordinator(MediaSourceScanner host, ScopeRepository unused, ScopeScanGate gate, MediaSourceStore resolver, MediaDao mediaDao, kotlinx.coroutines.CoroutineScope scope) {
        this.host = host;
        this.gate = gate;
        this.resolver = resolver;
        this.mediaDao = mediaDao;
        this.scope = scope;

        this.activeScans = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.activeScanIds = kotlinx.coroutines.flow.FlowKt.asStateFlow(activeScans);
        // No replay and 32 extra buffer slots; once the buffer is full, emitters suspend rather
        // than drop events.
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 32, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventEmitter = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);
    }

    public final boolean isScanning(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // Reflects only activeScans, so a source already reserved in the gate but not yet added
        // here reports false.
        return ((Map) activeScans.getValue()).containsKey(sourceId);
    }

    public final boolean isSourceActive(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // A source counts as active if its scan gate reports a scan, it is in activeSourceIds, or it
        // has a pending status.
        if (gate.isScanned(sourceId) ||
                host.activeSourceIds.contains(sourceId) ||
                    host.pendingStatuses.containsKey(sourceId)) {
            return true;
        }
        return false;
    }

    public final void resumePending(MediaSourceEntity entity, Function1 callback) {
        // Returns without side effects when the gate holds a reservation or the scanner already
        // lists the source as active.
        if (gate.isScanned(entity.getId()) ||
                host.activeSourceIds.contains(entity.getId())) {
            return;
        }
        Timber.Forest.d("[SCRAPE_DRAIN] resume pending sourceId=%s scrapingStatus=%d",
                entity.getId(),
                entity.getScrapingStatus()
        );
        // A scrapingStatus of 1 marks the drain as a folder sync; any other status gives false.
        boolean isFolderSync = entity.getScrapingStatus() == 1;
        DrainRequest request = new DrainRequest(isFolderSync, callback, 1);
        host.recordStatus(entity, request);
    }

    public final boolean startScan(MediaSourceEntity source, ArrayList chosenScopeIds, String triggerType, String requestId, boolean force) {
        Intrinsics.checkNotNullParameter(source, "source");

        // An empty scope list is refused before any reservation, so the gate and activeScans stay
        // untouched and false is returned.
        if (chosenScopeIds.isEmpty()) {
            Timber.Forest debug = Timber.Forest;
            debug.i("[Scope][Coordinator] scan skipped: empty scopeIds sourceId=%s reason=%s",
                    source.getId(),
                    triggerType
            );
            return false;
        }

        ScopeScanGate scanGate = this.gate;
        String sourceId = source.getId();
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");

        // Reserve the source unless a scan is already reserved or its gate is still held.
        boolean cas = false;
        // The check and the put happen under one lock, so two callers for the same source cannot
        // both reserve it. A reservation is refused when the source already has an entry or its
        // gate mutex is locked; an absent or unlocked mutex allows it.
        synchronized (scanGate.lock) {
            if (!scanGate.scannedSources.containsKey(sourceId)) {
                kotlinx.coroutines.sync.Mutex existingJob = (kotlinx.coroutines.sync.Mutex) scanGate.gatesBySource.get(sourceId);
                if (existingJob == null || !existingJob.isLocked()) {
                    scanGate.scannedSources.put(sourceId, requestId);
                    scanGate.publishScanState();
                    Timber.Forest.d("[ScopeScan][Gate] reserved requestId=%s sourceId=%s", requestId, sourceId);
                    cas = true;
                }
            }
        }
        // A refused request only logs and falls through to return false; the requested ids are
        // joined without a length limit.
        if (cas == false) {
            Timber.Forest debug2 = Timber.Forest;
            debug2.i("[Scope][Coordinator] scan ignored: already running sourceId=%s reason=%s requested=%s",
                    source.getId(),
                    triggerType,
                    kotlin.collections.CollectionsKt.joinToString(chosenScopeIds, ", ", "", "", -1, "...", null)
            );
        } else {
            kotlinx.coroutines.flow.MutableStateFlow flow = this.activeScans;

            // Copy-on-write retry: plus builds a new map, overwriting any existing entry for the
            // id with 0. compareAndSet installs it only if no other thread replaced the map in the
            // meantime; otherwise the loop reads the map again.
            while (true) {
                Object value2 = flow.getValue();
                Map m1 = (Map) value2;
                String id = source.getId();
                Map m2 = MapsKt.plus(m1, new Pair(id, 0));

                if (flow.compareAndSet(value2, m2)) {
                    break;
                }
            }

            Timber.Forest debug3 = Timber.Forest;
            debug3.d("[Scope][Coordinator] background scan launched sourceId=%s type=%s reason=%s scopeIds=%s",
                    source.getId(),
                    source.getType(),
                    triggerType,
                    kotlin.collections.CollectionsKt.joinToString(chosenScopeIds, ", ", "", "", -1, "...", null)
            );

            // Launching does not wait for the scan; the completion handler runs when the job ends,
            // however it ends.
            kotlinx.coroutines.BuildersKt.launch(
                    this.scope,
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) new ScopeScanCoroutine(this,
                            source,
                            chosenScopeIds,
                            triggerType,
                            requestId,
                            force,
                            null)
            ).invokeOnCompletion(new DispatchLambda(this,
                    source,
                    requestId,
                    9));

            debug3.d("[Scope][Coordinator] admitted requestId=%s sourceId=%s reason=%s scopes=%s",
                    requestId,
                    source.getId(),
                    triggerType,
                    chosenScopeIds
            );

            // True means the scan was reserved and launched, not that it succeeded.
            return true;
        }
        return false;
    }
}
