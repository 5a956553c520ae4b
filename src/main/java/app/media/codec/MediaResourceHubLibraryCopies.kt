// Library code moved out of app/media/codec/MediaResourceHub.kt (NOTES item 14); kept out of the build.
// R8 merged these library classes into MediaResourceHub beside the app's codec capability checks (kind 0):
// Compose animation's VectorizedFloatAnimationSpec (kind 6), OkHttp's Dispatcher (kind 7), kotlin-reflect's
// type-parameter lists and its @NotNull checks (kind 9), a converter registry builder copy (kind 5),
// androidx.navigationevent's dispatcher (kind 8), okio's socket source/sink (kind 2) and lifecycle's
// ViewModelProvider implementation (kind 3). No project file constructs those kinds; the libraries run
// their own classes.
package app.media.codec

import androidx.activity.y_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z_2
import animation.Evaluator
import animation.EvaluatorFactory
import animation.Interpolator
import animation.Vector
import calls.ScanProgress
import app.combined.MultiTypeHolder
import java.io.InterruptedIOException
import java.net.Socket
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import logging.LoggersLog
import navigation.HunyuanService
import navigation.NavigationEventInfo
import navigation.OnBackCallbackHandle
import navigation.OperationKind
import navigation.OperationQueue
import navigation.PendingOperation
import registry.Defaults
import specs.NumericEvaluator
import stream.BufferSink
import stream.BufferSource
import stream.Cancelable
import text.StringBuilders
import types.TypeDescriptor
import util.NamedThreadFactory
import util.Utils
import validation.ParamValidator

// members of class MediaResourceHub and its companion
    public constructor(a0: EvaluatorFactory) {
        // Wraps the factory in a NumericEvaluator for primary; secondary, tertiary and quaternary
        // stay null here, so each interpolation method below allocates its own output vector on
        // its first call.
        kind = 6
        primary = NumericEvaluator(18, a0)
    }

    /**
     * Uses the given Evaluator directly as the per-index source for values, velocities, durations
     * and end velocities.
     */
    public constructor(z1: Evaluator) {
        kind = 6
        primary = z1
    }

    /**
     * Fills one cached output vector index by index: entry i comes from evaluator i's valueAt at
     * time l1, given the i-th entries of the three input vectors. Every call returns that same
     * instance, so a result kept by a caller is overwritten by the next call.
     */
    override fun interpolateValues(
        l1: Long,
        o: Vector,
        o1: Vector,
        o3: Vector,
    ): Vector
    {
        // Created from the first input's newInstance on the first call only, so its size is fixed
        // by that first vector and later calls reuse it.
        if (secondary == null) {
            secondary = o.newInstance()
        }
        val o4 = secondary as Vector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        // The loop runs over the cached vector's size, so each input must have at least that many
        // entries for get to succeed.
        val b = o4.size()
        for (i2 in 0 until b) {
            val o5 = secondary as Vector?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            o5.set(
                i2,
                (primary as Evaluator).get(i2).valueAt(
                    l1, o.get(i2),
                    o1.get(i2), o3.get(i2),
                )
            )
        }
        return secondary as Vector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
    }

    /**
     * Works like interpolateValues but fills a separate cached vector through velocityAt. That
     * vector is created from the third input, o3, not from the first.
     */
    override fun computeVelocities(
        l1: Long,
        o: Vector,
        o1: Vector,
        o3: Vector,
    ): Vector
    {
        if (tertiary == null) {
            tertiary = o3.newInstance()
        }
        val o4 = tertiary as Vector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val b = o4.size()
        for (i2 in 0 until b) {
            val o5 = tertiary as Vector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            o5.set(
                i2,
                (primary as Evaluator).get(i2).velocityAt(
                    l1, o.get(i2), o1.get(i2), o3.get(i2)
                )
            )
        }
        return tertiary as Vector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * The duration is the longest per-index duration. With entries of 300 and 450 the result is
     * 450. An empty vector gives 0, because l1 starts at 0 and the loop never runs.
     */
    override fun computeDuration(
        o: Vector,
        o1: Vector,
        o3: Vector,
    ): Long
    {
        val b = o.size()
        var l1 = 0L
        for (i2 in 0 until b) {
            l1 = Math.max(
                l1, (primary as Evaluator).get(i2).durationOf(
                    o.get(i2), o1.get(i2), o3.get(i2)
                )
            )
        }
        return l1
    }

    /**
     * Fills a third cached vector, created from o3 on first use, with each index's end velocity.
     * As with the other two, the same instance is returned on every call.
     */
    override fun computeEndVelocities(
        o: Vector,
        o1: Vector,
        o3: Vector,
    ): Vector
    {
        if (quaternary == null) {
            quaternary = o3.newInstance()
        }
        val o4 = quaternary as Vector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        val b = o4.size()
        for (i2 in 0 until b) {
            val o5 = quaternary as Vector?
                ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
            o5.set(
                i2,
                (primary as Evaluator).get(i2).endVelocityOf(
                    o.get(i2), o1.get(i2), o3.get(i2)
                )
            )
        }
        return quaternary as Vector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
    }

    /**
     * Kind 7 gets three empty ArrayDeques: finishCall uses secondary for waiting calls, tertiary
     * for promoted calls and quaternary for the calls passed as p. Every other kind gets three
     * empty ArrayLists, with quaternary referring to Defaults.defaultClasses.
     */
    public constructor(i2: Int) {
        this.kind = i2

        when (i2) {
            7 -> {
                secondary = ArrayDeque<Any>()
                tertiary = ArrayDeque<Any>()
                quaternary = ArrayDeque<Any>()
            }
            else -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
                tertiary = ArrayList<Any>()
                quaternary = Defaults.defaultClasses
            }
        }
    }

    /**
     * Kind 9 keeps the descriptor in primary, the two given lists in tertiary and secondary, and
     * Collections.EMPTY_LIST in quaternary.
     */
    public constructor(
        z1: TypeDescriptor,
        list: List<Any?>,
        list1: ArrayList<Any?>,
    ) {
        kind = 9
        val list2 = Collections.EMPTY_LIST
        primary = z1
        tertiary = list
        secondary = list1
        quaternary = list2
    }

    /**
     * Kind 5 copy: other.primary must be an ArrayList and other.quaternary a LinkedHashSet, or the
     * casts throw ClassCastException. The new primary list holds other's primary entries followed
     * by one Defaults.factoriesByClass lookup per class, in the set's iteration order.
     */
    public constructor(other: MediaResourceHub) {
        kind = 5
        val z1 = other.primary as ArrayList<Any?>
        val set = other.quaternary as LinkedHashSet<Class<*>>
        val p1 = Defaults.defaultClasses

        val list = ArrayList<Any?>()
        list.addAll(z1)
        for (c in set) {
            list.add(Defaults.factoriesByClass[c])
        }
        primary = list

        val d = cm.d_2(25)
        tertiary = d
        // quaternary and secondary take other's lists by reference, not as copies, so later
        // changes to those lists through other show up here too.
        quaternary = other.tertiary as ArrayList<Any?>
        val list1 = other.secondary as ArrayList<Any?>
        secondary = list1

        d.d(MultiTypeHolder(28, list1, Collections.EMPTY_MAP))
    }

    /**
     * Kind 8: tertiary is the handle set used by enqueueHandler, and quaternary is the input set
     * used by enqueueCall and enqueueWithPriority.
     */
    public constructor(z1: y_2) {
        kind = 8

        primary = z1
        secondary = OperationQueue()
        LinkedHashSet<Any>()
        tertiary = LinkedHashSet<Any>()
        quaternary = LinkedHashSet<Any>()
    }

    /**
     * Kind 2: the source and sink are built once here from this object, and getSource and getSink
     * return those same objects. The AtomicInteger starts at zero.
     */
    public constructor(socket: Socket?) {
        kind = 2

        primary = socket
        secondary = AtomicInteger()
        tertiary = qo.e_2(this)
        quaternary = qo.d_2(this)
    }

    constructor(
        store: h1_2,
        factory: f1_2,
        defaultExtras: p5.c_2,
    ) {
        // Kind 3: the ParamValidator in quaternary serves as the lock object in
        // getOrCreateViewModel.
        kind = 3
        primary = store
        secondary = factory
        tertiary = defaultExtras
        quaternary = ParamValidator(24, 0.toByte())
    }

    override fun getSource(): BufferSource {
        return tertiary as qo.e_2
    }

    /**
     * Expects kind 2. primary must be a Socket, otherwise the cast throws ClassCastException.
     */
    override fun cancel() {
        (primary as Socket).close()
    }

    override fun getSink(): BufferSink {
        return quaternary as qo.d_2
    }

    override fun toString(): String {
        // Only kind 2 prints the socket; every other kind falls back to the default Object text.
        when (kind) {
            2 -> {
                val s = (primary as Socket).toString()
                return s
            }

            else -> return super.toString()
        }
    }

    /**
     * The set in quaternary drops duplicates, so an input that is already present is not passed to
     * the queue again. Inputs added here carry priority -1.
     */
    public fun enqueueCall(i: OperationKind) {
        if ((quaternary as LinkedHashSet<Any>).add(i)) {
            (secondary as OperationQueue).addInput(this, i, -1)
        }
    }

    public fun enqueueWithPriority(
        s: HunyuanService, i2: Int,
    ) {
        // Only 0 and 1 are accepted. For example, 2 throws IllegalArgumentException before the set
        // or the queue is touched.
        if (i2 != 1 && i2 != 0) {
            throw IllegalArgumentException(
                StringBuilders.concat(
                    i2, "Unsupported priority value: "
                )
                    .toString()
            )
        }

        if ((quaternary as LinkedHashSet<Any>).add(s)) {
            (secondary as OperationQueue).addInput(this, s, i2)
        }
    }

    public fun markStarted(
        h: OperationKind, c: NavigationEventInfo?,
    ) {
        val j = secondary as OperationQueue
        // Acts only while the queue's activePriority is 0. The handler found for -1 becomes
        // active, and -1 and the given input are recorded, so a second call does nothing until
        // activePriority is 0 again.
        if (j.activePriority == 0) {
            val f = j.findHandler(-1)
            j.activeHandler = f
            j.activePriority = -1
            j.activeInput = h

            // With a null event the active state is still switched, but neither the handler nor
            // the queue state receives an event.
            if (c != null) {
                if (f != null) {
                    f.currentEvent = PendingOperation(
                        c, -1
                    )
                    f.dispatchStarted(c)
                }
                val a1 = j.state
                val m = PendingOperation(c, -1)
                a1.q(null, m)
            }
        }
    }

    @Synchronized
    public fun getExecutor(): ExecutorService {
        if (primary == null) {
            primary = ThreadPoolExecutor(
                0, 2147483647, 60L, TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                NamedThreadFactory(
                    Utils.threadNamePrefix + " Dispatcher", false
                )
            )
        }

        val z1 = primary as ThreadPoolExecutor?
        return z1!!
    }

    /**
     * Searches tertiary first and then secondary, comparing s with the string at call.z.a.d, and
     * returns the first match or null. A null entry or a null link on that path throws
     * NullPointerException through !!.
     */
    fun findCallForHost(s: String): ScanProgress? {
        var iterator: Iterator<*> = (tertiary as ArrayDeque<Any>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as ScanProgress?
            if (next!!.call!!.z!!.a.d == s) {
                return next
            }
        }
        iterator = (secondary as ArrayDeque<Any>).iterator()
        while (iterator.hasNext()) {
            val next2 = iterator.next() as ScanProgress?
            if (next2!!.call!!.z!!.a.d == s) {
                return next2
            }
        }
        return null
    }

    public fun getOrCreateViewModel(
        s: String,
        d: KClass<*>,
    ): d1_2 {
        // All reads and writes of the store happen under the lock on quaternary, so two callers
        // asking for the same key cannot both create a model.
        synchronized(quaternary as ParamValidator) {
            val modelFor = (primary as h1_2).a[s] as d1_2?
            if (d.isInstance(modelFor)) {
                val f = secondary as f1_2
                // When the factory is an a1_2 whose d is set, x0_2.a is called with the existing
                // model before that model is returned.
                if (f is a1_2) {
                    val d2: z_2? = f.d
                    if (d2 != null) {
                        val e: MultiTypeHolder = f.e!!
                        x0_2.a(modelFor!!, e, d2)
                    }
                }
                return modelFor as d1_2
            } else {
                // The extras passed to the factory carry the key s under x0_2.e.
                val d11 = p5.d_2(tertiary as p5.c_2)
                val e = x0_2.e
                d11.a.put(e, s)
                val f = secondary as f1_2
                var created: d1_2
                // The factory's methods are tried in the order c, b, a. An AbstractMethodError,
                // raised when the implementation lacks a method, moves the call on to the next
                // one.
                try {
                    created = f.c(d, d11)
                } catch (e1: AbstractMethodError) {
                    try {
                        created = f.b(
                            d.java,
                            d11
                        )
                    } catch (e2: AbstractMethodError) {
                        created = f.a(
                            d.java
                        )
                    }
                }
                val z2 = primary as h1_2
                // put returns the model previously stored under s, if any, and b() is called on
                // that model only after the new one is stored.
                val prev = z2.a.put(s, created) as d1_2?
                prev?.b()

                return created
            }
        }
    }

        @JvmStatic
        fun buildNullCheckException(i2: Int) {
            var str: String
            str = if (i2 != 4 && i2 != 5 && i2 != 6 && i2 != 7) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val objArr =
                arrayOfNulls<Any>(
                    if (i2 != 4 && i2 != 5 && i2 != 6 && i2 != 7) {
                        3
                    } else {
                        2
                    }
                )
            // Index 0, and any value outside 1 to 7, names returnType.
            when (i2) {
                1 ->
                    objArr[0] = "valueParameters"

                2 ->
                    objArr[0] = "typeParameters"

                3 ->
                    objArr[0] = "signatureErrors"

                4, 5, 6, 7 ->
                    objArr[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"

                else ->
                    objArr[0] = "returnType"
            }
            when (i2) {
                4 ->
                    objArr[1] = "getReturnType"

                5 ->
                    objArr[1] = "getValueParameters"

                6 ->
                    objArr[1] = "getTypeParameters"

                7 ->
                    objArr[1] = "getErrors"

                else ->
                    objArr[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
            }
            if (i2 != 4 && i2 != 5 && i2 != 6 && i2 != 7) {
                objArr[2] = "<init>"
            }
            val format =
                String.format(str, *objArr)
            throw if (i2 != 4 && i2 != 5 && i2 != 6 && i2 != 7) {
                IllegalArgumentException(format)
            } else {
                IllegalStateException(format)
            }
        }

        @JvmStatic
        fun enqueueHandler(
            g: MediaResourceHub, f: OnBackCallbackHandle,
        ) {
            // A handle that is already in g's set is ignored. One that already has a dispatcher is
            // removed from the set again before the throw, so a failed call leaves the set as it
            // was. Otherwise the handle goes to the front of the handlers deque, so the newest one
            // comes first.
            if (
                (
                    g.tertiary as LinkedHashSet<Any>
                    ).add(f)
            ) {
                val j = g.secondary as OperationQueue
                if (f.dispatcher != null) {
                    (g.tertiary as LinkedHashSet<Any>).remove(f)
                    val s = "Handler '$f' is already registered with a dispatcher"
                    throw IllegalArgumentException(s)
                }
                val deque = j.handlers
                deque.addFirst(f)
                f.dispatcher = g
                j.update()
            }
        }

        @JvmStatic
        fun finishCall(
            k1: MediaResourceHub,
            m: ScanProgress? = null,
            p: ao.p_2? = null,
            m1: ScanProgress? = null,
        ) {
            val timeZone: TimeZone = Utils.timeZone
            // Read before the lock is taken. getExecutor synchronizes on k1 itself, and calling it
            // here also creates the pool if it does not exist yet.
            val shutdown: Boolean =
                k1.getExecutor().isShutdown
            val f: androidx.media3.extractor.metadata.scte35.f_2
            synchronized(k1) {
                if (p != null && !(k1.quaternary as ArrayDeque<Any>).remove(p)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
                if (m1 != null) {
                    m1.callsPerHost!!.decrementAndGet()
                    if (!(k1.tertiary as ArrayDeque<Any>).remove(m1)) {
                        throw IllegalStateException("Call wasn't in-flight!")
                    }
                }

                if (m != null) {
                    (k1.secondary as ArrayDeque<Any>).add(m)
                    val p1: ao.p_2 = m.call!!
                    // When markers2.A is false, m shares the host counter of a call already queued
                    // or running for the same host. If no other call matches, the search finds m
                    // itself, which was just added, and the assignment changes nothing.
                    if (!markers2.A!!) {
                        val m3 = k1.findCallForHost(p1.z!!.a.d)
                        if (m3 != null) {
                            m.callsPerHost = m3.callsPerHost
                        }
                    }
                }

                if ((p != null || m1 != null) && (shutdown || (k1.tertiary as ArrayDeque<Any>).isEmpty())) {
                    (k1.quaternary as ArrayDeque<Any>).isEmpty()
                }

                // The walk goes through waiting calls in order. A call whose host counter has
                // reached 5 is skipped and stays queued, so later calls for other hosts can still
                // start. For example, with 63 running and waiting calls for host A (counter 5) and
                // host B (counter 2), A stays queued and B is promoted, which makes 64.
                if (!shutdown) {
                    val list = ArrayList<ScanProgress>()
                    val iterator = (k1.secondary as ArrayDeque<ScanProgress>).iterator()

                    // At most 64 running calls, and at most 5 per host.
                    while (iterator.hasNext() && (k1.tertiary as ArrayDeque<Any>).size < 64) {
                        val m3 = iterator.next()
                        if (m3.callsPerHost!!.get() < 5) {
                            iterator.remove()
                            m3.callsPerHost!!.incrementAndGet()
                            list.add(m3)
                            (k1.tertiary as ArrayDeque<Any>).add(m3)
                        }
                    }
                    f = androidx.media3.extractor.metadata.scte35.f_2(list)
                } else {
                    // After shutdown nothing is promoted: every waiting call is removed from the
                    // queue and failed below.
                    val list = (k1.secondary as ArrayDeque<Any>).toList()
                    (k1.secondary as ArrayDeque<Any>).clear()
                    f = androidx.media3.extractor.metadata.scte35.f_2(
                        list
                    )
                }
            }

            // idleCallback becomes false when m itself is among the calls taken from the queue.
            var idleCallback = true
            val size = f.i.size
            for (i4 in 0 until size) {
                val m3 = f.i[i4] as ScanProgress
                if (m3 === m) {
                    idleCallback = false
                } else {
                    m3.call!!.C
                }
                if (!shutdown) {
                    val service = k1.getExecutor()
                    val p1: ao.p_2 = m3.call!!
                    try {
                        try {
                            service.execute(
                                m3
                            )
                            // A successful hand-off skips the slot release that follows.
                            continue
                        } catch (e: RejectedExecutionException) {
                            // On rejection the call is failed with an InterruptedIOException whose
                            // cause is the rejection, and then falls through to release its slot.
                            val e1 = InterruptedIOException(
                                "executor rejected"
                            )
                            e1.initCause(e)
                            val p3: ao.p_2 = m3.call!!
                            p3.g(e1)
                            m3.callback.onFailure(p3, e1)
                        }
                    } catch (e: Throwable) {
                        // Any other throwable still releases the slot, through a recursive
                        // finishCall on the hub reached from the call, before it is rethrown. That
                        // recursive call also runs promotion again.
                        val a2: MediaResourceHub = p1.i.a
                        finishCall(a2, m1 = m3)
                        throw e
                    }
                    // Not enqueued: release its slot.
                    val a2: MediaResourceHub = p1.i.a
                    finishCall(
                        a2,
                        m1 = m3
                    )
                } else {
                    // After shutdown, each drained call is failed with an InterruptedIOException
                    // that has no cause. No slot is released, because these calls were never
                    // promoted.
                    val e = InterruptedIOException("executor rejected")
                    e.initCause(null)
                    val p1: ao.p_2 = m3.call!!
                    p1.g(e)
                    m3.callback.onFailure(p1, e)
                }
            }
            // The last read runs only when m was given and was not among the calls taken from the
            // queue.
            if (!idleCallback || m == null) {
                return
            }
            m.call!!.C
        }
