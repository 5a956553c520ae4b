/*
 * A suspend block that picks its body by index and runs it as a label-driven state machine. invoke
 * builds a fresh copy through create and runs its first step. Label 0 is the first entry and label
 * 1 the resumption after a suspended call. The bodies run a captured block while logging
 * non-cancellation errors, update a PreferenceStore, wait out a backdrop delay before raising a
 * loading flag, and await StartupActivity.resolveNextActivity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package api



import com.garretec.tv.ui.startup.StartupActivity
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment
import com.garretec.tv.ui.startup.fragment.UserLoginFragment
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment


import danmaku.DanmakuViewModel

import app.auth2.Pan123EvleRixState
import app.auth2.Pan123EvleRixViewModel

import app.player2.UpNextOverlay


import java.io.EOFException
import java.util.concurrent.CancellationException




import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.toDuration

import prefs.update

import timber.log.Timber

/**
 * Suspend block shared by several call sites: [index] selects the body that runs, [label] holds the
 * resume point (for bodies 10 and 23 it carries their int argument instead) and [captured] the receiver.
 */
class SuspendTask(
    @JvmField val captured: Any?,
    @JvmField var label: Int,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val index: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as kotlin.coroutines.Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * A task built here starts at label 0, so its body begins at the first step.
     */
    constructor(captured: Any?, completion: kotlin.coroutines.Continuation<*>?, index: Int) : this(captured, 0, completion, index)

    /**
     * Each call runs a new task from create, so this instance's label is never advanced by invoke.
     * Indices 10 and 23 drop the body's result and return Unit, while 13 always returns
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        10, 23 -> {
            val task = create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendTask
            task.invokeSuspend(Result.success(Unit))
            Unit
        }
        13 -> {
            (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
        else -> (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * For 10 and 23 the current label is copied forward so the int argument survives. Indices
     * 0..28 restart at label 0, and any other index maps to 29.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (index) {
        10 -> SuspendTask(captured, label, completion, 10)
        23 -> SuspendTask(captured, label, completion, 23)
        in 0..28 -> SuspendTask(captured, completion, index)
        else -> SuspendTask(captured, completion, 29)
    }

    /**
     * Every branch calls throwOnFailure on entry or on resume, so an exception from the awaited
     * call is rethrown here before any later step runs.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (index) {
            0 -> {
                when (this.label) {
                    0 -> result.throwOnFailure()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (this.label == 0) {
                        val block = captured as Function1<Any?, Any?>
                        // The label is set before the call, so a suspended block resumes into the
                        // else branch rather than running again.
                        this.label = 1
                        if (block.invoke(this) == suspended) return suspended
                    } else {
                        // On resume, a failure from the block is raised here and handled by the
                        // catches below.
                        result.throwOnFailure()
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops, while any other exception
                    // is only logged.
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "[Auth][TvQr] post-login hook failed")
                }
                // The task finishes with Unit even when the hook failed.
                Unit
            }
            1 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    (suspend { (captured as prefs.PreferenceStore).update() }).startCoroutineUninterceptedOrReturn(this)
                }
                1 -> {
                    result.throwOnFailure()
                    // After resuming, the value update produced becomes this task's result.
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            9 -> {
                val s = captured as app.listeners.BackdropViewModel
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        // The setting is read as milliseconds, so a stored 500 gives a 500 ms
                        // wait.
                        val ms = (s.settings.get(app.settings.PlaybackSettings.BACKDROP_DELAY) as Number).toLong()
                        val delayDuration = ms.toDuration(kotlin.time.DurationUnit.MILLISECONDS)
                        this.label = 1
                        if ((suspend { kotlinx.coroutines.delay(delayDuration) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the delay completes; a cancelled delay throws first and
                // leaves the flag unchanged.
                s.loadingFlow.value = true
                Unit
            }
            14 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    // If resolveNextActivity finishes without suspending, the task completes at
                    // once with Unit.
                    if ((suspend { StartupActivity.resolveNextActivity(captured as StartupActivity) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
