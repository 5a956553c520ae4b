/*
 * Runs one of several short coroutine bodies on a receiver object, picked by kind: a delay before
 * a hero screen is flagged as loaded, a background font preload, a danmaku settings collector, an
 * up-next countdown, a quick-connect block tied to the view lifecycle, and a playback start
 * report. invoke builds a fresh instance through create and starts invokeSuspend with a Unit
 * result. Each body is a resumable state machine: label 0 is the first entry and label 1 is the
 * return after a suspending call. label is set before the call, and this instance is passed as its
 * continuation. Any kind without a branch returns Unit at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.settings

import app.settings2.ConfigService
import danmaku.DanmakuViewModel
import app.font.FontApplier
import app.detail.HeroViewModel
import app.media.sync.LaunchBlock
import app.player2.UpNextOverlay
import playback.PlaybackReporter
import com.garretec.tv.R
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.concurrent.CancellationException

/**
 * Shared coroutine body for several suspend lambdas; [kind] selects which body runs.
 */
class SuspendTaskLambda(
    private val receiver: Any?,
    // Kinds 9 and 23 keep their integer argument here, as they never suspend.
    private var label: Int,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * label starts at 0, which every suspending branch treats as its first entry.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : this(receiver, 0, completion, kind)

    /**
     * A new instance runs each call, so two invocations never share one label; p1 is passed on,
     * but create does not keep its value.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as SuspendTaskLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * receiver and kind are copied every time; only kinds 9 and 23 also copy the current label,
     * and all other kinds restart from 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            9, 23 -> SuspendTaskLambda(receiver, label, continuation, kind)
            else -> SuspendTaskLambda(receiver, continuation, kind)
        }
    }

    /**
     * result holds the value or failure of the last suspending call, and getOrThrow rethrows a
     * failure inside the branch. Returning COROUTINE_SUSPENDED tells the caller to wait; the later
     * resume calls back here with label 1.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            11 -> {
                val viewModel = receiver as HeroViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The setting is cast to Number, so any numeric type works, and a
                        // non-number throws ClassCastException; for example 1500 becomes a delay
                        // of 1.5 seconds.
                        val delayMillis = (viewModel.settings.get(ConfigService.DELAY_MILLIS) as Number).toLong()
                        val delayTime = delayMillis.toDuration(DurationUnit.MILLISECONDS)
                        label = 1
                        // If the delay finishes without suspending, control falls straight through
                        // to the flag below in this same call.
                        if ((suspend { kotlinx.coroutines.delay(delayTime) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val ready = viewModel.loadingState
                // The loading flag is set only after the delay has run.
                ready.value = true
                return Unit
            }

            12 -> {
                val applier = receiver as FontApplier
                val font = applier.font
                val pageName = applier.pageName
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val dispatcher = kotlinx.coroutines.Dispatchers.IO
                            // The preload block (kind 3 on the applier) runs on Dispatchers.IO
                            // through withContext, so it stays off the calling thread.
                            val preload = CoroutineBlock(applier, null, 3)
                            label = 1
                            if ((suspend { kotlinx.coroutines.withContext(dispatcher, preload as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            applier.bindingFailed = true
                            Timber.e(e, "[InterfaceFont] native preload failed page=%s family=%s; retain original text", pageName, font.id)
                            return Unit
                        }
                    }
                    1 -> {
                        try {
                            // A preload that failed after suspending arrives here as a failed
                            // result, so the same handling is repeated on resume.
                            result.getOrThrow()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            applier.bindingFailed = true
                            Timber.e(e, "[InterfaceFont] native preload failed page=%s family=%s; retain original text", pageName, font.id)
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                try {
                    // Binding is enabled only after the preload succeeds, and requestLayout makes
                    // the view lay itself out again with the loaded fonts.
                    applier.bindingEnabled = true
                    Timber.i("[InterfaceFont] native fonts ready page=%s family=%s preload=background", pageName, font.id)
                    applier.view.requestLayout()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    applier.bindingFailed = true
                    Timber.e(e, "[InterfaceFont] native preload failed page=%s family=%s; retain original text", pageName, font.id)
                }
                return Unit
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = receiver as DanmakuViewModel
                        val events = viewModel.settings
                        val collector = CollectorLambda(3, viewModel)
                        label = 1
                        // The collector (kind 3 on the view model) handles each settings value;
                        // the branch stays suspended here until the job is cancelled.
                        if ((suspend { events.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Collecting a shared flow never completes normally.
                throw KotlinNothingValueException()
            }

            18 -> {
                val overlay = receiver as UpNextOverlay
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A count that is already zero or below plays the next item at once,
                        // without waiting a second.
                        if (overlay.countdownSeconds <= 0) {
                            overlay.playNext("countdown")
                            return Unit
                        }
                        label = 1
                        if ((suspend { kotlinx.coroutines.delay(1000L) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // One tick per second until the countdown runs out.
                do {
                    // While the overlay is hidden the count is not lowered, so the countdown
                    // pauses but keeps ticking. Starting from 3, the shown count goes 2, 1, 0
                    // after three one-second delays, and then the next item plays.
                    if (!overlay.isHidden()) {
                        val remaining = --overlay.countdownSeconds
                        val countdownText = overlay.playNowButton
                        val hostContext = overlay.context
                        countdownText.setText(hostContext.getString(R.string.up_next_play_now_countdown, remaining))
                    }
                    if (overlay.countdownSeconds <= 0) {
                        overlay.playNext("countdown")
                        return Unit
                    }
                    // label is set again before each delay so that a resume enters case 1 and
                    // falls back into this loop.
                    label = 1
                } while ((suspend { kotlinx.coroutines.delay(1000L) }).startCoroutineUninterceptedOrReturn(this) !== suspended)
                // Reached only when a delay has suspended.
                return suspended
            }

            21 -> {
                val fragment = receiver as UserLoginQuickConnectFragment
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = fragment.viewLifecycleOwner
                        val state = androidx.lifecycle.Lifecycle.State.STARTED
                        // repeatOnLifecycle starts the LaunchBlock (kind 19 on the fragment) each
                        // time the view lifecycle reaches STARTED. It cancels the block when the
                        // lifecycle drops below that state, and it returns only once the lifecycle
                        // is destroyed.
                        val block = LaunchBlock(fragment, null, 19)
                        label = 1
                        if ((suspend { owner.repeatOnLifecycle(state, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The receiver is passed to sendStartEvent as an argument rather than used
                        // as the call target.
                        val reporter = receiver as PlaybackReporter
                        label = 1
                        // The body finishes once the report call has completed.
                        if ((suspend { PlaybackReporter.sendStartEvent(reporter) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Kinds with no branch here, including 9 and 23, do no work and return Unit
                // without suspending.
                return Unit
            }
        }
    }
}
