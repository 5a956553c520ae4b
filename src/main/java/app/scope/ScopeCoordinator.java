package app.scope;

import app.settings.DispatchLambda;

import androidx.compose.foundation.text.selection.h1_2;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import app.media.sync.MediaSourceStore;
import app.log.Loggers;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Admits background scope scans per source. The gate reservation blocks duplicate scans, and
 * activeScans publishes which sources are scanning.
 */
public final class ScopeCoordinator {

    public final zm.i1_2 activeScans;

    public final MediaSourceScanner host;

    public final MediaSourceStore resolver;

    public final MediaDao mediaDao;

    public final androidx.lifecycle.s_2 scope;

    public final zm.t0_2 activeScanIds;

    public final zm.y0_2 events;

    public final zm.s0_2 eventEmitter;

    public final ScopeScanGate gate;

    public ScopeCoordinator(MediaSourceScanner host, ScopeRepository unused, ScopeScanGate gate, MediaSourceStore resolver, MediaDao mediaDao, androidx.lifecycle.s_2 scope) {
        this.host = host;
        this.gate = gate;
        this.resolver = resolver;
        this.mediaDao = mediaDao;
        this.scope = scope;

        // Starts empty; startScan adds each admitted source with the value 0.
        this.activeScans = zm.m_2.c(EmptyMap.INSTANCE);
        this.activeScanIds = zm.m_2.g(activeScans);
        this.events = zm.m_2.b(32, 5, null);
        this.eventEmitter = new zm.s0_2(events, null);
    }

    /**
     * Reflects only activeScans, not the gate reservation, which is set first inside startScan.
     */
    public final boolean isScanning(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        return ((Map) activeScans.getValue()).containsKey(sourceId);
    }

    public final boolean isSourceActive(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // A source counts as active if settings report it busy, it is in activeSourceIds, or it
        // has a pending status.
        if (host.settings.isBusy(sourceId) ||
                host.activeSourceIds.contains(sourceId) ||
                    host.pendingStatuses.containsKey(sourceId)) {
            return true;
        }
        return false;
    }

    public final void resumePending(MediaSourceEntity entity, h1_2 callback) {
        // Does nothing while the source is busy or active; a pending status alone does not block
        // the resume.
        if (host.settings.isBusy(entity.getId()) ||
                host.activeSourceIds.contains(entity.getId())) {
            return;
        }
        Loggers.NOP.debug("[SCRAPE_DRAIN] resume pending sourceId=%s scrapingStatus=%d",
                entity.getId(),
                entity.getScrapingStatus()
        );
        // Only scrapingStatus 1 selects the folder-sync drain.
        boolean isFolderSync = entity.getScrapingStatus() == 1;
        DrainRequest request = new DrainRequest(isFolderSync, callback, 1);
        host.recordStatus(entity, request);
    }

    /**
     * Returns true only when a scan is reserved and launched. An empty scope list or an existing
     * reservation returns false and leaves activeScans unchanged.
     */
    public final boolean startScan(MediaSourceEntity source, ArrayList chosenScopeIds, String triggerType, String requestId, boolean force) {
        Intrinsics.checkNotNullParameter(source, "source");

        if (chosenScopeIds.isEmpty()) {
            Logger2 debug = Loggers.NOP;
            debug.info("[Scope][Coordinator] scan skipped: empty scopeIds sourceId=%s reason=%s",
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
        // The check and the put happen under one lock, so two concurrent calls for the same source
        // cannot both reserve it.
        synchronized (scanGate.lock) {
            if (!scanGate.scannedSources.containsKey(sourceId)) {
                gn.a_2 existingJob = (gn.a_2) scanGate.gatesBySource.get(sourceId);
                if (existingJob == null || !existingJob.b()) {
                    scanGate.scannedSources.put(sourceId, requestId);
                    scanGate.publishScanState();
                    Loggers.NOP.debug("[ScopeScan][Gate] reserved requestId=%s sourceId=%s", requestId, sourceId);
                    cas = true;
                }
            }
        }
        if (cas == false) {
            Logger2 debug2 = Loggers.NOP;
            debug2.info("[Scope][Coordinator] scan ignored: already running sourceId=%s reason=%s requested=%s",
                    source.getId(),
                    triggerType,
                    kotlin.collections.r_2.a0(chosenScopeIds, null, null, null, null, 63)
            );
        } else {
            zm.i1_2 flow = this.activeScans;

            // Builds a new map from the value just read, with the source set to 0, and loops until
            // flow.p accepts that pair, so entries written concurrently for other sources are
            // kept.
            while (true) {
                Object value2 = flow.getValue();
                Map m1 = (Map) value2;
                String id = source.getId();
                Map m2 = MapsKt.plus(m1, new Pair(id, 0));

                if (flow.p(value2, m2)) {
                    break;
                }
            }

            Logger2 debug3 = Loggers.NOP;
            debug3.debug("[Scope][Coordinator] background scan launched sourceId=%s type=%s reason=%s scopeIds=%s",
                    source.getId(),
                    source.getType(),
                    triggerType,
                    kotlin.collections.r_2.a0(chosenScopeIds, null, null, null, null, 63)
            );

            wm.i0_2.p(
                    this.scope,
                    null,
                    null,
                    new ScopeScanCoroutine(this,
                            source,
                            chosenScopeIds,
                            triggerType,
                            requestId,
                            force,
                            null),
                    3
            ).f0(new DispatchLambda(this,
                    source,
                    requestId,
                    9));

            debug3.debug("[Scope][Coordinator] admitted requestId=%s sourceId=%s reason=%s scopes=%s",
                    requestId,
                    source.getId(),
                    triggerType,
                    chosenScopeIds
            );

            return true;
        }
        return false;
    }
}
