/*
 * Library code that stood among the kinds of TaskCoroutine (its invoke), moved here whole (NOTES item 14).
 * None of it is the app's own: no project file constructs TaskCoroutine with these kinds, and in the build the
 * libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kinds 0-3, 9-16: Compose foundation/ui (interactions, text selection, scrolling and dragging, snapshot
 *   apply loop) and kotlinx.coroutines flow collection in a context
 * - kinds 4, 5: Room's InvalidationTracker (notify observers, sync observed tables on the connection)
 * - kinds 6-8: WorkManager (worker start with expedited foreground, network constraint controller)
 * - kinds 23, 24, 28: kotlinx.coroutines / Compose helpers (completing a deferred, withContext)
 * with the constructors and imports that only they use.
 */
package app.coroutine

import app.coroutine.d_2
import app.coroutine.g_2
import app.coroutine.l_2
import app.coroutine.r_2
import androidx.compose.ui.platform.k2_2
import androidx.room.a3_2
import androidx.room.n0_2
import androidx.room.o2_2
import androidx.room.p0_2
import androidx.room.p2_2
import androidx.room.z2_2
import androidx.work.impl.k0_2
import androidx.work.impl.l0_2
import androidx.work.impl.model.WorkSpec

import app.channelsync.c2_2
import app.channelsync.c3_2
import app.channelsync.s1_2
import app.channelsync.y1_2

import app.media.internal.a2_2
import app.media.internal.g3_2
import app.media.internal.s3_2
import app.media.internal.u4
import app.media.internal.z4_2
import app.work.b0_2
import app.work.c0_2
import uj.d0_2
import app.tasks2.r1_2
    /**
     * Selects kind 13. That branch casts the block back from state, the scope from input and the
     * velocity from extra.
     */
    constructor(block: suspend (y1_2, x1.a_2) -> Any?, scope: y1_2, velocity: m2.y_2) :
        this(block, scope, velocity, 13)

    /**
     * Selects kind 24. That branch completes this deferred with the block's result or with the
     * exception the block throws.
     */
    constructor(deferred: vm.r_2, block: suspend (Any?) -> Any?) : this(deferred, block, 24)

    /**
     * Selects kind 14. That branch calls z() on this job before it invokes the block with the
     * scope.
     */
    constructor(job: vm.u1_2, block: suspend (Any?) -> Any?) : this(job, block, 14)
            /**
             * The interaction is removed in a finally block, so it leaves the collection taken
             * from input even when the call on state throws.
             */
            0 -> {
                val interaction = extra as c0.r_2
                val interactions = (input as d_2).E
                try {
                    (state as l_2).a()
                } finally {
                    interactions.remove(interaction)
                }
                Unit
            }
            /**
             * Kinds 1, 2 and 8 each pass a g_2 to the flow's d call. The first constructor
             * argument (0, 1 or 3) tells them apart, and extra plus a scope or spec come with it.
             */
            1 -> {
                val scope = value as f0_2
                val flow = (input as c0.n_2).a()
                flow.d(g_2(0, extra as r_2, scope))
                Unit
            }
            2 -> {
                val scope = value as f0_2
                val flow = b1.m_2.t(androidx.compose.foundation.text.selection.v0_2(input as z4_2, 1))
                flow.d(g_2(1, extra as v.b_2, scope))
                Unit
            }
            3 -> {
                // Each element received from the channel only triggers a re-check, and its value
                // is discarded. The flag in k2_2.b is reset to false before every check.
                val channel = extra as xm.j_2
                try {
                    val iterator: xm.o_2 = xm.e_2(channel)
                    while (iterator.a()) {
                        iterator.next()
                        k2_2.b.set(false)
                        // Only the pending-change test runs under the lock o1.r_2.c. The call to
                        // o1.r_2.a() happens after the lock is released, so that call never holds
                        // it.
                        val hasPendingChanges = synchronized(o1.r_2.c) {
                            val changes = o1.r_2.j.h
                            changes != null && changes.h()
                        }
                        if (hasPendingChanges) {
                            o1.r_2.a()
                        }
                    }
                } catch (e: Throwable) {
                    mh.c_2.l(channel, e)
                    throw e
                }
                channel.q(null)
                Unit
            }
            4 -> {
                // The changed table names go to tracker.h.e first. After that, every registered
                // observer is checked for an overlap with those names.
                val tracker = extra as p0_2
                val names = input as Array<String>
                val tables = kotlin.collections.q_2.q0(*names)
                tracker.h.e(tables)
                val observers = tracker.b
                val lock = observers.e
                lock.lock()
                // The observer values are read into a snapshot while the lock is held. The loop
                // below runs after unlock, so observer callbacks execute without holding the lock.
                val snapshot = try {
                    kotlin.collections.s_2.B0(observers.d.values)
                } finally {
                    lock.unlock()
                }
                for (wrapper in snapshot) {
                    // Wrappers whose observer is an n0_2 are skipped and never notified here.
                    if (wrapper.a !is n0_2) {
                        val tableNames = wrapper.c
                        // Only the observer's own table names that match a changed table are reported.
                        val invalidated = when (tableNames.size) {
                            0 -> kotlin.collections.z_2.i
                            // With a single name, a match reports the wrapper's existing d
                            // collection and builds no new one.
                            1 -> if (tables.any { kotlin.text.a0_2.A0(it, tableNames[0], true) }) {
                                wrapper.d
                            } else {
                                kotlin.collections.z_2.i
                            }
                            else -> {
                                val matched = bj.i_2<String>()
                                // Each changed table adds at most one name, because the inner loop
                                // breaks on its first match. For example, names [a, b, c] with
                                // changed tables {b, c} give [b, c].
                                for (table in tables) {
                                    for (name in tableNames) {
                                        if (kotlin.text.a0_2.A0(name, table, true)) {
                                            matched.add(name)
                                            break
                                        }
                                    }
                                }
                                kotlin.collections.e0_2.d(matched)
                            }
                        }
                        // An empty result means no callback, so an observer hears only about its
                        // own tables.
                        if (invalidated.isNotEmpty()) {
                            wrapper.a.a(invalidated)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val connection = value as p2_2
                // When connection.d() is true, the branch returns at once and touches neither lock
                // nor the observed-table state.
                if (connection.d()) {
                    return Unit
                }
                val tracker = extra as a3_2
                val observed = tracker.h
                val lock = observed.e
                // The outer lock covers both computing the operations and applying them. The flag
                // f is true for that whole span and is reset in a finally block, even if the write
                // fails.
                lock.lock()
                try {
                    observed.f = true
                    val stateLock = observed.a
                    stateLock.lock()
                    val operations = try {
                        // The pending flag d is cleared while stateLock is held, so a later change
                        // sets it again and is picked up by the next sync.
                        if (observed.d) {
                            observed.d = false
                            val length = observed.b.size
                            val ops = arrayOfNulls<androidx.room.s0_2>(length)
                            var changed = false
                            // Each table is active while its count in b is above 0. Only a change
                            // from the applied state in c yields ADD or REMOVE, and c is updated
                            // in place. For example, b=[2,0] with c=[false,true] gives [ADD,
                            // REMOVE], and c becomes [true,false].
                            for (i in 0 until length) {
                                val active = observed.b[i] > 0L
                                val applied = observed.c
                                ops[i] = if (active != applied[i]) {
                                    applied[i] = active
                                    changed = true
                                    if (active) androidx.room.s0_2.ADD else androidx.room.s0_2.REMOVE
                                } else {
                                    androidx.room.s0_2.NO_OP
                                }
                            }
                            // When no table changed, the result is null and the connection is not
                            // written at all.
                            if (changed) ops else null
                        } else {
                            null
                        }
                    } finally {
                        // stateLock is released before the connection call. While the operations
                        // are applied, only the outer lock e is held.
                        stateLock.unlock()
                    }
                    try {
                        if (operations != null && operations.size != 0) {
                            connection.a(o2_2.IMMEDIATE, z2_2(operations, tracker, connection, null))
                        }
                    } finally {
                        observed.f = false
                    }
                } finally {
                    lock.unlock()
                }
                Unit
            }
            6 -> {
                val worker = input as b0_2
                val wrapper = state as k0_2
                val spec = wrapper.a
                val context = wrapper.b
                val foregroundUpdater = extra as androidx.work.impl.utils.q_2
                val executor = wrapper.d
                // ad.j_2 is launched through vm.i0_2.x on a scope from executor.d only for
                // expedited specs below SDK 31. On newer SDKs, nothing is launched here.
                if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                    vm.i0_2.x(
                        vm.i0_2.i(executor.d),
                        ad.j_2(worker, spec, foregroundUpdater, context, null, 5),
                    )
                }
                c0_2.e().a(l0_2.a, "Starting work for " + spec.workerClassName)
                // There is no trailing Unit, so the value of l0_2.a is the branch's result.
                l0_2.a(worker.b(), worker)
            }
            7 -> {
                val producer = value as xm.y_2
                val controller = extra as androidx.work.impl.constraints.h_2
                val connectivityManager = controller.a
                val request = (input as k7.h_2).a()
                // Without a network request, producer.j().k(null) runs and no callback is
                // registered.
                if (request == null) {
                    producer.j().k(null)
                } else {
                    val job = vm.i0_2.p(producer, null, null, TaskBlock(controller, producer, null, 9), 3)
                    val onConstraintState = ag.x_2(3, job, producer)
                    // SDK 30 and above delegate registration to constraints.k.a. Below that, the
                    // callback is registered by hand, and the registered flag becomes true only
                    // after registerNetworkCallback returns.
                    val unregister: tj.a_2<*> = if (Build.VERSION.SDK_INT >= 30) {
                        androidx.work.impl.constraints.k.a(connectivityManager, request, onConstraintState)
                    } else {
                        val callback = androidx.work.impl.constraints.f_2(onConstraintState)
                        val registered = uj.z_2(0)
                        try {
                            c0_2.e().a(
                                androidx.work.impl.constraints.n_2.a,
                                "NetworkRequestConstraintController register callback",
                            )
                            connectivityManager.registerNetworkCallback(request, callback)
                            registered.i = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name passes the z0 check against
                            // "TooManyRequestsException" is absorbed. Anything else is rethrown.
                            // An absorbed failure is logged and reported to onConstraintState as
                            // c_2(7), and the producer is not failed.
                            if (!kotlin.text.a0_2.z0(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            c0_2.e().b(
                                androidx.work.impl.constraints.n_2.a,
                                "NetworkRequestConstraintController couldn't register callback",
                                e,
                            )
                            onConstraintState.invoke(androidx.work.impl.constraints.c_2(7))
                        }
                        androidx.work.impl.constraints.e_2(registered, connectivityManager, callback, 0)
                    }
                    // Both SDK paths end here. Their unregister value is wrapped in g_2 variant 0
                    // and passed with the producer to xm.w_2.a.
                    xm.w_2.a(producer, androidx.work.impl.constraints.g_2(0, unregister))
                }
                Unit
            }
            8 -> {
                val spec = input as WorkSpec
                val flow = (state as androidx.media3.extractor.metadata.scte35.f_2).b(spec)
                flow.d(g_2(3, extra as androidx.work.impl.constraints.j_2, spec))
                Unit
            }
            9 -> {
                val scope = value as c2_2
                val inProgress = (input as b0.n_2).d
                // inProgress is reset in a finally block, so it returns to false even when the
                // block throws.
                inProgress.value = true
                try {
                    (extra as suspend (Any?) -> Any?).invoke(scope)
                } finally {
                    inProgress.value = false
                }
                Unit
            }
            10 -> {
                val scrollable = state as b0.n_2
                val mutex = scrollable.c
                val scrollScope = scrollable.b
                val priority = input as r1_2
                // Kind 10 wraps the same scrollable and block in a kind 9 coroutine. The
                // in-progress flag is therefore set inside the x.u1_2 call that also receives the
                // priority, mutex and scroll scope.
                val body = TaskCoroutine(scrollable, extra, 9)
                vm.g0_2.c(x.u1_2(priority, mutex, body, scrollScope, null))
                Unit
            }
            11 -> {
                val scrollScope = value as s1_2
                (input as b0.k0_2).C(ag.x_2(13, scrollScope, extra as c3_2))
                Unit
            }
            12 -> {
                val scope = value as c2_2
                val logic = input as c3_2
                // logic.k is assigned before the block runs, so the block sees the new scope when
                // it is given logic.l.
                logic.k = scope
                (extra as suspend (Any?) -> Any?).invoke(logic.l)
                Unit
            }
            13 -> {
                val block = state as suspend (y1_2, x1.a_2) -> Any?
                block(input as y1_2, x1.a_2((extra as m2.y_2).c))
                Unit
            }
            14 -> {
                val scope = value as f0_2
                (input as vm.u1_2).z()
                (extra as suspend (Any?) -> Any?).invoke(scope)
                Unit
            }
            15 -> {
                (input as s3_2).t(value as f0_2, extra as a2_2)
                Unit
            }
            16 -> {
                val producer = value as g3_2
                val flow = extra as ym.h_2
                val context = input as fj.j_2
                // When the context equals fj.k.i, the flow's d call runs directly. For any other
                // context, a kind 16 TaskBlock is launched in that context through vm.i0_2.x.
                if (context == fj.k.i) {
                    flow.d(u4(producer, 0))
                } else {
                    vm.i0_2.x(context, TaskBlock(flow, producer, null, 16))
                }
                Unit
            }
            23 -> {
                val target = input as d0_2
                target.i = (extra as f6.x_2).a()
                Unit
            }
            24 -> {
                val scope = value as f0_2
                val deferred = input as vm.r_2
                // runCatching captures any Throwable the block throws. The test is on the
                // exception, not the value, so a block that returns null still completes the
                // deferred through F0.
                val outcome = runCatching { (extra as suspend (Any?) -> Any?).invoke(scope) }
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    deferred.F0(outcome.getOrNull())
                } else {
                    deferred.D0(error)
                }
                Unit
            }
            /**
             * This branch has no Unit. Its value is whatever vm.i0_2.x returns after launching a
             * kind 27 TaskBlock with input and extra in the context held in state.
             */
            28 -> vm.i0_2.x(state as fj.j_2, TaskBlock(input, extra, null, 27))
