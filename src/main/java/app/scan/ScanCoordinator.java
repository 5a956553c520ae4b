/*
 * Admits background scans of media sources and tracks which sources are being scanned. admitScan
 * refuses an empty scope list, then reserves the source in ScanGate under the gate's lock and
 * refuses the request if a reservation exists or the source's lock is held. On success it adds the
 * source to activeScans with a count of 0 and hands a new SourceScanCoroutine to i0_2.p with the
 * coordinator's scope. It then calls C on the returned value with a DispatchLambda for the same
 * source and request. activeScans is exposed read-only as activeScanState and backs isRunning.
 * scanRequests is exposed read-only as scanEvents.
 */
package app.scan;

import app.navigation.DispatchLambda;
import app.remote.MediaSourceRepository;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.f0_2;
import kotlin.collections.s_2;
import kotlin.collections.y_2;

import vm.i0_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import zi.b0_2;

public final class ScanCoordinator {
   public final MediaSourceRepository scopeRepository;
   public final MediaScopeScanner repository;
   public final MediaDao mediaDao;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final MutableSharedFlow scanRequests;
   public final SharedFlow scanEvents;
   public final MutableStateFlow<Map<String, Integer>> activeScans;
   public final StateFlow<Map<String, Integer>> activeScanState;
   public final ScanGate gate;

   public ScanCoordinator(MediaScopeScanner scanner, ImportEligibility importEligibility, ScanGate gate, MediaSourceRepository sourceRepository, MediaDao mediaDao, kotlinx.coroutines.CoroutineScope scope) {
      this.repository = scanner;
      this.gate = gate;
      this.scopeRepository = sourceRepository;
      this.mediaDao = mediaDao;
      this.scope = scope;
      this.activeScans = StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
      this.activeScanState = FlowKt.asStateFlow(this.activeScans);
      // Mask 5 leaves replay and the overflow policy at their kotlinx defaults, so the flow
      // replays nothing, buffers up to 32 extra emissions and suspends emitters when that buffer
      // is full.
      this.scanRequests = SharedFlowKt.MutableSharedFlow$default(0, 32, null, 5, null);
      this.scanEvents = FlowKt.asSharedFlow(this.scanRequests);
   }

   public final boolean isRunning(String sourceId) {
      // True once admitScan has added the source's entry; it reads a snapshot, so the answer can
      // change right after the call.
      return ((Map) this.activeScans.getValue()).containsKey(sourceId);
   }

   public final boolean admitScan(MediaSourceEntity source, ArrayList<String> scopeIds, String reason, String requestId, boolean fullScan) {
      // An empty scope list is rejected before any reservation, so nothing is reserved or started.
      if (scopeIds.isEmpty()) {
         pw.c_2.a.n("[Scope][Coordinator] scan skipped: empty scopeIds sourceId=%s reason=%s", source.getId(), reason);
         return false;
      } else {
         ScanGate gate = this.gate;
         String sourceId = source.getId();
         boolean reserved;
         // Reserve the source for this request unless a reservation exists or its lock is held.
         synchronized (gate.lock) {
            if (!gate.reservations.containsKey(sourceId)) {
               fn.a_2 sourceLock = gate.sourceLocks.get(sourceId);
               if (sourceLock == null || !sourceLock.e()) {
                  gate.reservations.put(sourceId, requestId);
                  // publishState runs while the gate lock is still held, right after the put.
                  gate.publishState();
                  pw.c_2.a.f("[ScopeScan][Gate] reserved requestId=%s sourceId=%s", requestId, sourceId);
                  reserved = true;
               } else {
                  reserved = false;
               }
            } else {
               reserved = false;
            }
         }

         // Both refusal causes, an existing reservation and a held lock, end here with the same
         // already-running log.
         if (!reserved) {
            pw.c_2.a.n("[Scope][Coordinator] scan ignored: already running sourceId=%s reason=%s requested=%s", source.getId(), reason, s_2.a0(scopeIds, null, null, null, null, 63));
            return false;
         } else {
            MutableStateFlow<Map<String, Integer>> activeScans = this.activeScans;
            Object current;
            Map map;
            String id;
            Integer progress;
            // Retry until the source is added with a count of 0 without a concurrent change.
            do {
               current = activeScans.getValue();
               map = (Map) current;
               id = source.getId();
               progress = 0;
            } while (!activeScans.compareAndSet(current, f0_2.I(map, new b0_2(id, progress))));

            pw.a_2 log = pw.c_2.a;
            log.f("[Scope][Coordinator] background scan launched sourceId=%s type=%s reason=%s scopeIds=%s", source.getId(), source.getType(), reason, s_2.a0(scopeIds, null, null, null, null, 63));
            // The activeScans entry is added before this call, so isRunning already reports the
            // source by the time the scan coroutine is handed over.
            i0_2.p(this.scope, null, null, new SourceScanCoroutine(this, source, scopeIds, reason, requestId, fullScan, null), 3).C(new DispatchLambda(this, source, requestId));
            log.f("[Scope][Coordinator] admitted requestId=%s sourceId=%s reason=%s scopes=%s", requestId, source.getId(), reason, scopeIds);
            // true means reserved, recorded and handed to the coroutine; neither false branch
            // changes the gate or activeScans.
            return true;
         }
      }
   }
}
