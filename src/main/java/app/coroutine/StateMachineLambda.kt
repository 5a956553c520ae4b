/*
 * Packs many unrelated suspend operations into one function object. The constructor stores two
 * captured values and a kind number. Each call to invoke switches on that number, casts the
 * captured values to the types that branch expects, and runs the branch. The branches include
 * animating to zero, forwarding messages to a flow collector, registering tracker listeners until
 * a producer closes, checking HTTP status codes, sending throttled progress events and loading
 * detail data. Nothing is kept between calls beyond the three constructor values, so an instance
 * must be built with values that match its kind, or the casts throw ClassCastException.
 */
package app.coroutine

import android.net.Uri
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.selection.u1_2
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.g4_2
import androidx.compose.ui.platform.l4_2
import androidx.compose.ui.platform.s2
import androidx.compose.ui.platform.x0_2
import androidx.compose.ui.platform.z2_2
import androidx.lifecycle.j_2
import androidx.room.a3_2
import androidx.work.impl.constraints.c_2
import androidx.work.impl.constraints.controllers.a_2
import androidx.work.impl.constraints.controllers.b_2
import androidx.work.impl.constraints.h_2
import androidx.work.impl.constraints.n_2
import androidx.work.impl.constraints.trackers.f_2
import auth.LoginRequest
import app.channelsync.c3_2
import app.channelsync.i1_2
import app.channelsync.k1_2
import app.channelsync.l1_2
import app.channelsync.r1_2
import app.channelsync.u2_2
import app.channelsync.y1_2
import app.media.internal.g3_2
import app.media.internal.q3_2
import app.media.internal.t3_2
import app.media.internal.u4
import com.garretec.tv.R
import com.garretec.tv.data.scraper.ai.AiScraper
import app.danmaku.DanmakuViewModel
import detail.DetailError
import detail.DetailRepository
import detail.EpisodeList
import detail.MediaDetail
import detail.SearchItem
import f6.e0_2
import f6.r_2
import app.work.c0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mapper.ResponseMapper
import message.Message
import messaging.MessageSource
import app.progress.ProgressSyncManager
import progress.SyncEvent
import api.TvQrLoginManager
import app.remote.Lookup
import app.remote.OmdbRatingsFetcher
import remote.Pan123Repository
import timber.log.Timber

/**
 * A set of suspend blocks sharing one class; [kind] selects the block, [first] and
 * [second] hold its captured values. Blocks that take an argument receive it through
 * [invoke].
 */
class StateMachineLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Binds kind 3, which runs the block only when the classifier is non-null.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(classifier, block, 3)

    /**
     * Leaves first null, so this form only suits branches that read nothing but second and the
     * argument.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Binds kind 17, so the block only ever sees responses that passed the status check.
     */
    constructor(block: suspend (Any?) -> Any?) : this(null, block, 17)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        // animateTo suspends until the value reaches 0 with the captured spec, or until the
        // animation is cancelled.
        0 -> {
            val animatable = (first as AnimatableHolder).animatable as Animatable<Float, *>
            animatable.animateTo(0.0f, second as AnimationSpec<Float>)
            Unit
        }
        // The login manager's result is discarded, and this branch always returns Unit.
        1 -> {
            (first as TvQrLoginManager).process(second as LoginRequest)
            Unit
        }
        2 -> {
            val collector = arg as FlowCollector<Message>
            val source = second as MessageSource
            // Forward messages until the source runs dry.
            while (true) {
                // A null from receive ends the loop, so an empty source emits nothing and returns
                // at once. emit may suspend while the collector handles each message.
                val message = source.receive() ?: break
                collector.emit(message)
            }
            Unit
        }
        3 -> {
            // When the classifier is null, the block is skipped and null is returned in place of
            // its result.
            val classifier = first as TextClassifier?
            if (classifier != null) {
                (second as suspend (TextClassifier) -> Any?).invoke(classifier)
            } else {
                null
            }
        }
        4 -> {
            val session = arg as s2
            val owner = second as d1_2
            // Never resumes normally. The coroutine stays suspended with the input session
            // installed until it is cancelled, and then the registered handler runs.
            suspendCancellableCoroutine<Nothing> { continuation ->
                val service = owner.A
                val platformService = service.a
                platformService.a()
                val inputSession = f3.g0_2(service, platformService)
                // The new session is stored in the service's reference before the coroutine
                // suspends, so it is reachable while the coroutine waits.
                service.b.set(inputSession)
                continuation.invokeOnCancellation(x0_2(3, session, owner))
            }
        }
        5 -> {
            val recomposer = first as t3_2
            val view = second as View
            // The finally block ensures the tag cleanup runs even when waiting for the first
            // matching value is cancelled.
            try {
                (recomposer.u as Flow<Any?>).first(q3_2(2, null, 0) as suspend (Any?) -> Boolean)
            } finally {
                // The tag is cleared only if the view still points at this same recomposer,
                // compared by identity, so a different one set in the meantime is left in place.
                if (l4_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
            }
            Unit
        }
        // Collecting a shared flow never completes normally, so this branch runs until it is
        // cancelled.
        6 -> {
            (first as SharedFlow<Any?>).collect(g4_2(0, second as z2_2))
        }
        // Pushes each value into the producer and returns once the source flow completes.
        7 -> {
            (first as Flow<Any?>).collect(j_2(second as ProducerScope<Any?>, 0))
            Unit
        }
        8 -> {
            val onDone = second as () -> Unit
            // onDone runs in finally, so the callback fires whether b() returns or throws. The
            // returned set is discarded.
            try {
                (first as a3_2).b() as Set<*>
            } finally {
                onDone()
            }
            Unit
        }
        9 -> {
            // If no callback arrives within the fixed 1000 ms wait, a warning is logged and c_2(7)
            // is offered to the producer. trySend does not suspend and drops the value if the
            // channel cannot take it.
            delay(1000L)
            c0_2.e().a(
                n_2.a,
                "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
            )
            (second as ProducerScope<Any?>).trySend(c_2(7))
            Unit
        }
        10 -> {
            val producer = arg as ProducerScope<Any?>
            val controller = second as b_2
            val listener = a_2(controller, producer)
            val tracker = controller.a
            // The add, the size check and the first-time start all happen under the tracker's lock
            // d, so two listeners cannot both see themselves as first.
            synchronized(tracker.d) {
                // add returns false for a listener that is already present, and then nothing
                // happens, not even the initial callback.
                if ((tracker.f as LinkedHashSet<Any?>).add(listener)) {
                    // The first listener starts tracking and reads the initial state.
                    if ((tracker.f as LinkedHashSet<Any?>).size == 1) {
                        // The initial state is read and logged before g() is called. Every newly
                        // added listener then receives the current value of e at once.
                        tracker.e = tracker.d()
                        c0_2.e().a(f_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                        tracker.g()
                    }
                    listener.a(tracker.e)
                }
            }
            // Suspends until the producer closes, then runs the handler built from the same
            // controller and listener.
            producer.awaitClose(u1_2(4, second as b_2, listener))
            Unit
        }
        11 -> {
            // The helper job runs in the argument scope and is cancelled in finally, so it never
            // outlives this call, whether one event arrives or receive throws.
            val job = (arg as CoroutineScope).launch(block = l1_2(2, null, 0) as suspend CoroutineScope.() -> Unit)
            try {
                (second as ReceiveChannel<Any?>).receive() as k1_2
            } finally {
                job.cancel(null)
            }
        }
        12 -> {
            val logic = second as r1_2
            val scope = arg as CoroutineScope
            try {
                // Handles one channel event per pass while the scope is active, and receive
                // suspends between events.
                while (scope.coroutineContext.isActive) {
                    val event = (logic.f as ReceiveChannel<Any?>).receive() as k1_2
                    // Both values are recomputed through R0 for every event, so changes in e
                    // between events are picked up.
                    val firstPx = (logic.e as s3.c_2).R0(i1_2.a)
                    val secondPx = (logic.e as s3.c_2).R0(i1_2.b)
                    logic.a(logic.b as c3_2, event, firstPx, secondPx)
                }
            } finally {
                // g is cleared in finally, whether the loop ends by cancellation or by an
                // exception.
                logic.g = null
            }
            Unit
        }
        13 -> {
            (first as c3_2).f(x.r1_2.UserInput, second as suspend (Any?) -> Unit)
            Unit
        }
        14 -> {
            val delta = first as b0.x_2
            // When b is true, both components are negated; otherwise they are kept.
            val sign = if (delta.b) -1.0f else 1.0f
            val scrollLogic = (second as u2_2).m0
            val packed = delta.a
            // The offset packs x in the high and y in the low 32 bits.
            val scaledX = Float.fromBits((packed shr 32).toInt()) * sign
            val scaledY = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
            // Repacks the two components the same way. The y bits are masked to 32 so that sign
            // extension of a negative float cannot spill into x. For example, x=2.0 and y=-1.5
            // with b true become x=-2.0 and y=1.5.
            val high = scaledX.toRawBits().toLong()
            val scaled = (scaledY.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
            scrollLogic.b(scaled, false)
            Unit
        }
        // join returns once the job has finished, including when it was cancelled, and only then
        // is m called.
        15 -> {
            (first as Job).join()
            (second as y1_2).m()
            Unit
        }
        16 -> {
            (first as Flow<Any?>).collect(u4(second as g3_2, 1))
            Unit
        }
        17 -> {
            val response = arg as b8.t_2
            val code = response.a
            // Only 2xx codes and 304 pass. For example, 200 and 304 reach the block, while 199,
            // 300 and 404 throw with the code in the message.
            if ((200 > code || code >= 300) && code != 304) {
                throw androidx.fragment.app.e0_2("HTTP " + response.a)
            }
            (second as suspend (Any?) -> Any?).invoke(response)
        }
        18 -> {
            val fetcher = second as b8.p_2
            val response = arg as b8.t_2
            // A missing body fails before any fetching work. The MIME type is derived from a and
            // the response's d, and the result is tagged as coming from the network.
            val body = response.e ?: throw IllegalStateException("body == null")
            val source = fetcher.b(body) as s7.q_2
            val mimeType = b8.p_2.f(fetcher.a, response.d.a())
            u7.r_2(source, mimeType, s7.h_2.NETWORK)
        }
        19 -> {
            (first as ProgressSyncManager).syncProgress(second as String)
            Unit
        }
        20 -> {
            val event = first as SyncEvent
            val manager = second as ProgressSyncManager
            // Non-heartbeat events are sent every time they occur.
            if (event != SyncEvent.HEARTBEAT) {
                manager.sendEvent(event.value)
            } else {
                // Heartbeats are sent at most once per interval.
                val currentTimeMillis = System.currentTimeMillis()
                // With an interval of 30000 ms and a last send at 100000, a heartbeat at 120000 is
                // dropped, while one at 130000 is sent and resets the timestamp.
                if (currentTimeMillis - manager.lastHeartbeatAt >= manager.heartbeatIntervalMs) {
                    manager.lastHeartbeatAt = currentTimeMillis
                    manager.sendEvent(event.value)
                }
            }
            Unit
        }
        21 -> {
            val fetcher = first as OmdbRatingsFetcher
            // Returns null when the lookup has no result; otherwise it returns the parsed value.
            val lookup: Lookup = fetcher.lookup(second as String, null, null)
            lookup.result?.let { fetcher.parse(it) }
        }
        22 -> {
            Timber.d("[Pan123][Status] query")
            val repository = second as Pan123Repository
            // Any exception from the query or the mapping becomes a failed Result instead of
            // propagating, so this branch returns a Result in both cases.
            val result = runCatching { ResponseMapper.toStatus(repository.api.queryStatus()) }
            val error = result.exceptionOrNull()
            if (error != null) Result.failure<Any?>(error) else result
        }
        23 -> {
            (first as e3.h_2).D.a(second as e3.m_2)
        }
        // Kinds 24 to 26 invoke the block in first with the value taken from second.
        24 -> {
            (first as suspend (Any?) -> Any?).invoke(second as e0_2)
        }
        // The ref's element is read when the block runs, not when this object was built, so later
        // writes to it are seen.
        25 -> {
            (first as suspend (Any?) -> Any?).invoke((second as Ref.ObjectRef<Any?>).element)
        }
        26 -> {
            (first as suspend (Any?) -> Any?).invoke(second as r_2)
        }
        27 -> {
            (first as AiScraper).scrape(second as String)
        }
        28 -> {
            val item = second as SearchItem
            val repository = arg as DetailRepository
            // getOrThrow rethrows a failed fetch. A null detail and null episodes both count as an
            // empty list.
            val detail = repository.fetchDetail(item.id).getOrThrow() as MediaDetail?
            val episodes = detail?.episodes ?: emptyList()
            // An empty list yields an error object with a fixed message; otherwise the episodes
            // are wrapped with the item and false.
            if (episodes.isEmpty()) {
                DetailError("\u8be5\u6761\u76ee\u6682\u65e0\u5267\u96c6\u4fe1\u606f\uff0c\u53ef\u8fd4\u56de\u641c\u7d22\u7ed3\u679c")
            } else {
                EpisodeList(item, episodes, false)
            }
        }
        else -> {
            val loader = (first as DanmakuViewModel).loader
            var items: List<*>? = null
            // With no loader, the branch returns an empty list without switching threads.
            // Otherwise the load runs on the IO dispatcher, and a null result also becomes an
            // empty list.
            if (loader != null) {
                val uri = second as Uri
                items = withContext(Dispatchers.IO, b0.i_2(uri, loader, null, 1) as suspend CoroutineScope.() -> List<*>)
            }
            items ?: emptyList<Any?>()
        }
    }
}
