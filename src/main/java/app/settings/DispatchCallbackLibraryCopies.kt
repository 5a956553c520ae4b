/*
 * Library code that stood in DispatchCallback (the constructor that only kind 6 uses, the private function of
 * kind 17 and the cases of invoke below), moved here whole (NOTES item 14). None of it is the app's own: the
 * project constructs DispatchCallback only with kinds 1, 4, 23 and 27 (kind 7's only caller is
 * ComposeLambda's case 1 and kind 22's is BackgroundTask's socket retry, both library code), and in the build the libraries run
 * their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 6: Compose foundation text selection's undispatched launch of a gesture block
 * - kind 7: Compose foundation's selection-magnifier position (SelectionManager)
 * - kind 8: WorkManager's enqueueUniquePeriodicWork UPDATE policy (WorkManagerImpl, with the app's work name inlined)
 * - kinds 9, 10, 11: WorkManager's network-callback unregistration, constraint-listener removal, cancel-by-id
 * - kinds 12, 13, 14: Compose runtime internals (movable content insertion, a counter-gated action, a ScatterSet forEach)
 * - kind 15: activity-compose's BackHandler controller taking the current back callback (built only by the copy app/util/AppUtilsLibraryCopies)
 * - kinds 16, 17, 18: OkHttp's HTTP/2 connection (new-stream listener, applyAndAckSettings, onSettings)
 * - kind 19: Compose runtime saveable's registry unregistration
 * - kinds 21, 22: the Jellyfin SDK's DefaultSocketApi (unsubscribe on the last subscription, the reconnect log message)
 * - kind 24: the Jellyfin SDK client's unexpected-status log message
 * - kind 25: Kotlin's Regex lambda
 * - kind 28: Compose foundation's BasicTextField value-state update
 * - the else branch: Compose foundation text's output transformation of a TextFieldState
 */
package app.settings

import android.net.ConnectivityManager
import app.ui.BackHandlerController
import app.socket2.DisconnectBlock
import app.socket2.SocketConnectionManager
import app.socket2.SocketLogHolder
import app.socket2.UnsubscribeBlock
import app.subscriptions.SubscriptionType
import java.io.IOException

    /**
     * Holds cases of DispatchCallback's invoke; each one casts the stored owner and arg to the
     * types its kind needs. This constructor stores kind 6 with a scope and a block cast to
     * ij.j_2. The cases are independent except for one chain: applySettings, run by kind 17,
     * commits merged settings to connection.P and queues a kind-18 DispatchCallback. Kind 18 then
     * passes the connection and those settings to connection.i.a. Kinds 8 and 11 write through the
     * work database in a transaction before calling i_2.b, while kinds 9, 10 and 21 shrink a
     * shared set or counter and tear down only when it empties.
     */
    constructor(scope: wm.f0_2, block: Function1<*, *>) : this(6, scope, block as ij.j_2)

    /**
     * Locks are always taken here in the same order: connection.U first, then the connection.
     */
    private fun applySettings(): Any? {
        val reader = this.owner as al.a_2
        val settings = this.arg as eo.e0_2
        // newPeerSettings is a holder whose i field carries the merged settings out of the
        // connection lock, both to connection.U.a and into the kind-18 callback.
        val newPeerSettings = vj.d0_2(0)
        val connection = reader.A as eo.r_2
        val delta: Long
        var index = 0
        val streamsToNotify: Array<eo.a0_2>?
        synchronized(connection.U) {
            synchronized(connection) {
                val previousPeerSettings = connection.P
                val mergedSettings = eo.e0_2()
                // The previous settings are applied first and the new ones second, so the new
                // values override the old. For example, if a() was 100 before and is 160 after
                // merging, delta is 60.
                mergedSettings.b(previousPeerSettings)
                mergedSettings.b(settings)
                newPeerSettings.i = mergedSettings
                delta = mergedSettings.a().toLong() - previousPeerSettings.a()
                // Streams are copied into an array only when delta is nonzero and connection.z is
                // not empty. The loop below then works on this fixed copy after both locks are
                // released.
                streamsToNotify = if (delta != 0L && !connection.z.isEmpty()) {
                    connection.z.values.toTypedArray()
                } else {
                    null
                }
                connection.P = newPeerSettings.i as eo.e0_2
                // The kind-18 callback is queued while both locks are held and after connection.P
                // already holds the merged settings. Its task name is connection.A plus "
                // onSettings".
                zn.d_2.b(connection.H, connection.A + " onSettings", 0L, DispatchCallback(18, connection, newPeerSettings), 6)
            }
            // connection.U.a runs under the connection.U lock only. An IOException here calls
            // connection.a with PROTOCOL_ERROR as both codes.
            try {
                connection.U.a(newPeerSettings.i as eo.e0_2)
            } catch (e: IOException) {
                val code = eo.c_2.PROTOCOL_ERROR
                connection.a(code, code, e)
            }
        }
        // Each stream's C changes by delta under that stream's own lock. Waiters are woken only
        // for a positive delta, so delta -100 lowers C without notifyAll.
        if (streamsToNotify != null) {
            val length = streamsToNotify.size
            while (index < length) {
                val stream = streamsToNotify[index]
                synchronized(stream) {
                    stream.C += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                    index++
                }
            }
        }
        return Unit
    }

            6 -> {
                val coroutineScope = this.owner as wm.f0_2
                val suspendLambda = this.arg as ij.j_2
                // The block is wrapped in a w1_2 and launched on the given scope with the
                // UNDISPATCHED start option.
                wm.i0_2.p(coroutineScope, null, wm.h0_2.UNDISPATCHED,
                    androidx.compose.foundation.text.selection.w1_2(0, null, suspendLambda as Function1<Any?, Any?>), 1)
                return Unit
            }
            7 -> {
                val selectionManager = this.owner as androidx.compose.foundation.text.selection.q1_2
                // The magnifier size is read from the MutableState. Its upper 32 bits are used
                // below as the width to compare against.
                val magnifierSize = ((this.arg as MutableState<*>).value as s3.o_2).a
                val dragPosition = selectionManager.i()
                val position = run {
                    if (dragPosition != null) {
                        val localPosition = dragPosition.a
                        val text = selectionManager.m()
                        if (text != null && text.z.length != 0) {
                            // A null handle maps to -1 and falls through to the unspecified
                            // result. Mappings 1 and 2 take the upper 32 bits of n().b, and
                            // mapping 3 takes the lower 32 bits. Any other mapping throws
                            // NoWhenBranchMatchedException.
                            val handle = selectionManager.s.value as m0.g0_2?
                            val handleMapping = if (handle == null) {
                                -1
                            } else {
                                androidx.compose.foundation.text.selection.s1_2.`$SwitchMap$m0$g0_2`[handle.ordinal]
                            }
                            if (handleMapping != -1) {
                                val offsetBits = if (handleMapping != 1 && handleMapping != 2) {
                                    if (handleMapping != 3) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    selectionManager.n().b and 0xffffffffL
                                } else {
                                    selectionManager.n().b shr 32
                                }
                                val transformedOffset = offsetBits.toInt()
                                val fieldState = selectionManager.d
                                if (fieldState != null) {
                                    val layoutResult = fieldState.d()
                                    if (layoutResult != null) {
                                        val currentState = selectionManager.d
                                        if (currentState != null) {
                                            val visibleText = currentState.a.a
                                            if (visibleText != null) {
                                                // The mapped offset is passed through a.a_2.n with
                                                // bounds 0 and the visible text's length before its
                                                // line is looked up.
                                                val offset = a.a_2.n(selectionManager.b.l(transformedOffset), 0, visibleText.z.length)
                                                val x = Float.fromBits((layoutResult.d(localPosition) shr 32).toInt())
                                                val textLayout = layoutResult.a
                                                val paragraph = textLayout.b
                                                val line = paragraph.d(offset)
                                                val lineLeft = textLayout.e(line)
                                                val lineRight = textLayout.f(line)
                                                // centerX comes from a.a_2.m with the drag x and the
                                                // smaller and larger of the line's left and right
                                                // edges, so lines that run either way are handled.
                                                val centerX = a.a_2.m(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                                // The position is used when s3.o_2.b reports the
                                                // magnifier size equal to 0, or when x lies within
                                                // half the magnifier width of centerX. Otherwise the
                                                // unspecified value is returned.
                                                if (s3.o_2.b(magnifierSize, 0L)
                                                    || !(Math.abs(x - centerX) > (magnifierSize shr 32).toInt() / 2)) {
                                                    val lineTop = paragraph.f(line)
                                                    // centerY is the line's vertical midpoint. For
                                                    // example, lineTop 40 and paragraph.b(line) 60 give
                                                    // (60 - 40) / 2 + 40 = 50.
                                                    val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                                    // The float bits of centerX fill the upper 32 bits
                                                    // and those of centerY the lower 32. The mask keeps
                                                    // a negative Y's sign bits out of the upper half.
                                                    return@run (centerX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Unspecified offset: both packed coordinates are NaN
                    9205357640488583168L
                }
                return x1.a_2(position)
            }
            8 -> {
                val workManager = this.owner as androidx.work.impl.x_2
                val request = this.arg as k7.l0_2
                val dao = workManager.c.workSpecDao()
                val workSpecIdAndStatesForName = dao.getWorkSpecIdAndStatesForName("LeanbackChannelPeriodicUpdateRequest")
                // More than one id and state for the name throws. With none, the request is
                // enqueued under KEEP as new work.
                if (workSpecIdAndStatesForName.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val idAndState = kotlin.collections.r_2.W(workSpecIdAndStatesForName) as androidx.work.impl.model.n_2?
                if (idAndState == null) {
                    val list = kotlin.collections.d0_2.m(request)
                    androidx.work.impl.utils.b_2.a(androidx.work.impl.o_2(workManager,
                        "LeanbackChannelPeriodicUpdateRequest", k7.p_2.KEEP, list, 0))
                } else {
                    val workSpecId = idAndState.a
                    val workSpec = dao.getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("WorkSpec with " + workSpecId +
                            ", that matches a name \"LeanbackChannelPeriodicUpdateRequest\", wasn't found")
                    if (!workSpec.isPeriodic) {
                        throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                    }
                    // Cancelled work is deleted and the request is enqueued fresh under KEEP, so
                    // it gets a new id instead of reusing the cancelled one.
                    if (idAndState.b == k7.r0_2.CANCELLED) {
                        dao.delete(workSpecId)
                        val list2 = kotlin.collections.d0_2.m(request)
                        androidx.work.impl.utils.b_2.a(androidx.work.impl.o_2(workManager,
                            "LeanbackChannelPeriodicUpdateRequest", k7.p_2.KEEP, list2, 0))
                    } else {
                        // The request's spec is copied with the existing id, so the update keeps
                        // the same work id.
                        val updatedSpec = request.b.copy(id = idAndState.a)
                        val processor = workManager.f
                        val workDatabase = workManager.c
                        val configuration = workManager.b
                        val schedulers = workManager.e
                        val tags = request.c
                        val id = updatedSpec.id
                        val existingSpec = workDatabase.workSpecDao().getWorkSpec(id)
                            ?: throw IllegalArgumentException("Worker with " + id + " doesn't exist")
                        // When existingSpec.state.a() is true, nothing is updated or rescheduled
                        // and the case still returns Unit.
                        if (!existingSpec.state.a()) {
                            if (existingSpec.isPeriodic xor updatedSpec.isPeriodic) {
                                throw UnsupportedOperationException("Can't update " +
                                    (if (existingSpec.isPeriodic) "Periodic" else "OneTime") +
                                    " Worker to " +
                                    (if (updatedSpec.isPeriodic) "Periodic" else "OneTime") +
                                    " Worker. Update operation must preserve worker's type.")
                            }
                            // isRunning is read under processor.k. When the work is not running,
                            // each scheduler gets e(id) before the transaction and i_2.b runs
                            // after it. When it is running, both steps are skipped.
                            val isRunning = synchronized(processor.k) {
                                processor.d(id) != null
                            }
                            if (!isRunning) {
                                val iterator = schedulers.iterator()
                                while (iterator.hasNext()) {
                                    (iterator.next() as androidx.work.impl.g_2).e(id)
                                }
                            }
                            workDatabase.runInTransaction(androidx.work.impl.b0_2(workDatabase, existingSpec,
                                updatedSpec, schedulers, id, tags, isRunning))
                            if (!isRunning) {
                                androidx.work.impl.i_2.b(configuration, workDatabase, schedulers)
                            }
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val callbackKey = this.owner as androidx.compose.foundation.layout.e1_2
                val connectivityManager = this.arg as ConnectivityManager
                // The removal and the empty check share the j_2.b lock. So the call that removes
                // the last key is the one that unregisters j_2.a and resets j_2.d to null and
                // j_2.e to false.
                synchronized(androidx.work.impl.constraints.j_2.b) {
                    val callbacks = androidx.work.impl.constraints.j_2.c
                    callbacks.remove(callbackKey)
                    if (callbacks.isEmpty()) {
                        k7.c0_2.e().a(androidx.work.impl.constraints.m_2.a,
                            "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(androidx.work.impl.constraints.j_2.a)
                        androidx.work.impl.constraints.j_2.d = null
                        androidx.work.impl.constraints.j_2.e = false
                    }
                }
                return Unit
            }
            /**
             * tracker.h() runs only when this call actually removed the listener and that left the
             * set empty. Removing a listener that is absent does nothing.
             */
            10 -> {
                val controller = this.owner as androidx.work.impl.constraints.controllers.b_2
                val listener = this.arg as androidx.work.impl.constraints.controllers.a_2
                val tracker = controller.a
                synchronized(tracker.d) {
                    if ((tracker.f as LinkedHashSet<Any?>).remove(listener) && (tracker.f as LinkedHashSet<Any?>).isEmpty()) {
                        tracker.h()
                    }
                }
                return Unit
            }
            11 -> {
                val workManager = this.owner as androidx.work.impl.x_2
                val uuid = this.arg as UUID
                val workDatabase = workManager.c
                // The transaction runs first. i_2.b then gets the same three workManager fields
                // (b, c, e) that kind 8 uses.
                workDatabase.runInTransaction(androidx.work.impl.d_2(2, workManager, uuid))
                androidx.work.impl.i_2.b(workManager.b, workManager.c, workManager.e)
                return Unit
            }
            12 -> {
                val composer = this.owner as b1.a0_2
                val entry = this.arg as b1.f2_2
                composer.i0(entry.a, entry.g, entry.b, true)
                return Unit
            }
            /**
             * action.d() runs only while holder.z.get() is 0. Any other value drops the action
             * with no retry.
             */
            13 -> {
                val holder = this.owner as a2.b_2
                val action = this.arg as b1.o3_2
                if ((holder.z as k1.a_2).get() == 0) {
                    action.d()
                }
                return Unit
            }
            14 -> {
                val set = this.owner as s.h0_2
                val target = this.arg as b1.s0_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is metadata.size - 2, so a metadata array shorter than 2 visits
                // nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip metadata groups without any occupied slot
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before lastIndex, because (i -
                            // lastIndex).inv() is then non-negative and shifts to 0. At i ==
                            // lastIndex it is -1, which shifts to 1, so count is 7 and the loop
                            // breaks after that group.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A slot byte below 128 (high bit clear) holds an element, found
                                // at index i * 8 + j. Shifting by 8 brings the next slot's byte
                                // down.
                                if ((slot and 0xffL) < 128L) {
                                    target.n(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            /**
             * The arg replaces onBack outright, so the earlier callback is no longer held there.
             */
            15 -> {
                (this.owner as BackHandlerController).onBack = this.arg as () -> Unit
                return Unit
            }
            16 -> {
                val connection = this.owner as eo.r_2
                val stream = this.arg as eo.a0_2
                // A listener IOException is logged at level 4 and the stream is closed with
                // PROTOCOL_ERROR. A second IOException from that close is swallowed.
                try {
                    connection.i.b(stream)
                } catch (e: IOException) {
                    ho.e_2.a.j(4, "Http2Connection.Listener failure for " + connection.A, e)
                    try {
                        stream.d(eo.c_2.PROTOCOL_ERROR, e)
                    } catch (e2: IOException) {
                    }
                }
                return Unit
            }
            17 -> {
                return applySettings()
            }
            18 -> {
                val connection = this.owner as eo.r_2
                val settingsRef = this.arg as vj.d0_2
                connection.i.a(connection, settingsRef.i as eo.e0_2)
                return Unit
            }
            19 -> {
                val registry = this.owner as n1.f_2
                val entry = this.arg as n1.c_2
                return h0.a1_2(registry, kotlin.collections.x_2.i, entry)
            }
            24 -> {
                val statusException = this.owner as cv.c_2
                val url = this.arg as String
                // For example, statusException.i 503 and url "/Items" give "Received unexpected
                // status 503 from /Items".
                return "Received unexpected status " + statusException.i + " from " + url
            }
            25 -> {
                return (this.owner as kotlin.text.r_2).b(this.arg as CharSequence)
            }
            28 -> {
                val fieldValue = this.owner as f3.a0_2
                val state = this.arg as MutableState<f3.a0_2>
                // The state is written only when b3.u0_2.b finds the b fields different or the c
                // fields differ. An equal value therefore causes no state write.
                if (!b3.u0_2.b(fieldValue.b, state.value.b) || fieldValue.c != state.value.c) {
                    state.value = fieldValue
                }
                return Unit
            }
                /**
                 * A null transformState returns arg unchanged. With no transformations,
                 * transformState.b is reused. Otherwise each function runs in order on a fresh
                 * scope built from it, and scope.b is the outcome. The outcome is stored back into
                 * transformState.b and replaces text only when it is non-null.
                 */
                val transformState = this.owner as m0.s1_2?
                var text = this.arg as b3.g_2?
                if (transformState != null) {
                    val transformations = transformState.c
                    val transformed: b3.g_2?
                    if (transformations.isEmpty()) {
                        transformed = transformState.b
                    } else {
                        val scope = m0.z0_2(transformState.b)
                        val size = transformations.size
                        for (index in 0 until size) {
                            (transformations[index] as Function1<Any?, Any?>).invoke(scope)
                        }
                        transformed = scope.b
                    }
                    transformState.b = transformed
                    if (transformed != null) {
                        text = transformed
                    }
                }
                return text
            /**
             * subscriptionCount drops by exactly one per call, whatever the size of types. Then
             * each type's count drops by one, and an absent type is stored as -1. For example,
             * total 1 and type A at 1: the total reaches 0 and launches DisconnectBlock, A reaches
             * 0, but no UnsubscribeBlock runs because a disconnect is already under way.
             */
            21 -> {
                val socketConnectionManager = this.owner as SocketConnectionManager
                val types = this.arg as Set<*>
                val count = socketConnectionManager.subscriptionCount
                val counts = socketConnectionManager.subscriptionCounts
                val scope = socketConnectionManager.scope
                socketConnectionManager.subscriptionCount = count - 1
                SocketLogHolder.LOG.info("Subscription count changed to " + socketConnectionManager.subscriptionCount)
                val disconnecting = socketConnectionManager.subscriptionCount == 0
                if (disconnecting) {
                    wm.i0_2.p(scope, null, null, DisconnectBlock(socketConnectionManager, null, 0), 3)
                }
                for (type in types as Set<SubscriptionType>) {
                    val remaining = (counts.getOrDefault(type, 0) as Number).toInt() - 1
                    counts.put(type, remaining)
                    if (remaining == 0 && !disconnecting) {
                        wm.i0_2.p(scope, null, null, UnsubscribeBlock(socketConnectionManager, type, null, 1), 3)
                    }
                }
                return Unit
            }
            22 -> {
                val socketConnectionManager = this.owner as SocketConnectionManager
                // For example, 2 subscriptions and a delay of 5s give "WebSocket connection closed
                // with 2 active subscriptions. Reconnect policy suggests waiting for 5s."
                val delay = this.arg as kotlin.time.Duration
                return "WebSocket connection closed with " + socketConnectionManager.subscriptionCount +
                    " active subscriptions. Reconnect policy suggests waiting for " + delay + "."
            }
