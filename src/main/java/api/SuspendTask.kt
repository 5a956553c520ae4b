@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package api

import androidx.compose.ui.platform.g4_2

import app.channelsync.r1_2

import com.garretec.tv.ui.startup.StartupActivity
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment
import com.garretec.tv.ui.startup.fragment.UserLoginFragment
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment

import fe.InterfaceFontLoader

import danmaku.DanmakuViewModel

import app.auth2.AuthStatus as AuthPhase
import app.auth2.Pan123EvleRixState
import app.auth2.EvleRixViewModel2

import app.player2.UpNextOverlay


import java.io.EOFException
import java.util.concurrent.CancellationException

import m0.x0_2

import app.tasks.v1_2

import app.pan123.Pan123Session

import vm.m0_2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.toDuration
import vm.w1_2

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
     * Starts at label 0, the first-entry state for every body except 10 and 23.
     */
    constructor(captured: Any?, completion: kotlin.coroutines.Continuation<*>?, index: Int) : this(captured, 0, completion, index)

    /**
     * Bodies 10 and 23 always report Unit to the caller, whatever their body returns. Body 13
     * always reports COROUTINE_SUSPENDED, because its body can only return that marker or throw.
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
     * Bodies 10 and 23 copy label because it holds their int argument, not a resume point. Every
     * other body starts fresh at label 0. Any index outside 0..28 becomes 29, which runs the else
     * body.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (index) {
        10 -> SuspendTask(captured, label, completion, 10)
        23 -> SuspendTask(captured, label, completion, 23)
        in 0..28 -> SuspendTask(captured, completion, index)
        else -> SuspendTask(captured, completion, 29)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Most bodies accept only labels 0 and 1, and body 16 also accepts 2. Any other label
        // throws.
        return when (index) {
            0 -> {
                when (this.label) {
                    0 -> result.throwOnFailure()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // CancellationException is rethrown so cancellation still propagates. Any other
                // failure of the hook is logged and swallowed, and the body completes with Unit.
                try {
                    // On label 1 the hook has already been invoked and suspended, so resuming does
                    // not invoke it again.
                    if (this.label == 0) {
                        val block = captured as Function1<Any?, Any?>
                        this.label = 1
                        if (block.invoke(this) == suspended) return suspended
                    } else {
                        result.throwOnFailure()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "[Auth][TvQr] post-login hook failed")
                }
                Unit
            }
            // The call's return value, including the suspension marker, is passed straight back.
            // On resume the delivered value is returned unchanged. Bodies 2, 4, 11 and 22 follow
            // the same pattern.
            1 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    ce.c_2.k0(captured as ae.a_2, this)
                }
                1 -> {
                    result.throwOnFailure()
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            2 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    (captured as ed.c_2).invoke(this)
                }
                1 -> {
                    result.throwOnFailure()
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            4 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    val block = (captured as r1_2).f as xm.j_2
                    this.label = 1
                    vm.g0_2.c(
                        a1.x_2(
                            block,
                            null,
                            11,
                        ),
                        this,
                    )
                }
                1 -> {
                    result.throwOnFailure()
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            5 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    if ((captured as m0_2).x(this) == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            6 -> {
                val c = captured as ce.c_2
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val provider = c.c
                        // One API instance per class, created on first use and cached in the client's map.
                        val key = fv.i_2::class
                        val map = provider.a as MutableMap<Any?, Any?>
                        var o0: Any? = map.get(key)
                        if (o0 == null) {
                            o0 = fv.i_2(provider)
                            map.put(key, o0)
                        }
                        val i2 = o0 as fv.i_2
                        val p1 = c.a
                        val p2 = c.b
                        this.label = 1
                        // The direct result and the resumed result are both unwrapped through
                        // av.g_2.a, so the caller gets the inner value either way.
                        i2.a(p1, p2, this).let { if (it == suspended) return suspended else (it as av.g_2).a }
                    }
                    1 -> {
                        result.throwOnFailure()
                        (result.value as av.g_2).a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    if ((captured as e3.h_2).b(this) == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            8 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    (captured as eb.c_2).j()
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            9 -> {
                val s = captured as ee.s_2
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        // The delay is a stored number of milliseconds; any Number type is
                        // accepted through toLong.
                        val ms = (s.b.H(ae.i_2.u) as Number).toLong()
                        val delayDuration = ms.toDuration(kotlin.time.DurationUnit.MILLISECONDS)
                        this.label = 1
                        if ((suspend { kotlinx.coroutines.delay(delayDuration) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs after the delay on both the direct path and the resumed path.
                s.e.q(null, true)
                Unit
            }
            11 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    (captured as vm.r_2).x(this)
                }
                1 -> {
                    result.throwOnFailure()
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            12 -> {
                val b = captured as InterfaceFontLoader
                val tag = b.font
                val page = b.page
                when (this.label) {
                    0 -> result.throwOnFailure()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failed preload sets preloadFailed and leaves fontsReady false. Cancellation is
                // rethrown and sets neither flag.
                try {
                    if (this.label == 0) {
                        val dispatcher = kotlinx.coroutines.Dispatchers.IO
                        val preload = androidx.compose.foundation.text.selection.t_2(b, null, 2)
                        this.label = 1
                        if ((suspend { kotlinx.coroutines.withContext(dispatcher, preload as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    } else {
                        result.throwOnFailure()
                    }
                    // Set before requestLayout so the layout pass it triggers sees the fonts as
                    // ready.
                    b.fontsReady = true
                    Timber.i("[InterfaceFont] native fonts ready page=%s family=%s preload=background", page, tag.family)
                    b.targetView.requestLayout()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    b.preloadFailed = true
                    val throwable = e
                    Timber.e(throwable, "[InterfaceFont] native preload failed page=%s family=%s; retain original text", page, tag.family)
                }
                Unit
            }
            13 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val h = captured as DanmakuViewModel
                        val state = h.uiState
                        val handler = g4_2(2, h)
                        this.label = 1
                        if (state.i.d(handler, this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only when the collection above finishes, and then it always throws.
                throw androidx.fragment.app.e0_2()
            }
            14 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    if ((suspend { StartupActivity.resolveNextActivity(captured as StartupActivity) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            15 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    if ((captured as fg.i_2).b.f() == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            16 -> {
                val s0 = captured as EvleRixViewModel2
                val deviceCode = s0.deviceId
                when (this.label) {
                    0 -> result.throwOnFailure()
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 0 starts the refresh, label 1 resumes after refreshSession, and label 2
                // resumes after applySession.
                try {
                    val refreshed: Any?
                    when (this.label) {
                        0 -> {
                            Timber.i("[Pan123][EvleRix] refreshing session device=%s", deviceCode)
                            val o2 = s0.sourceManager
                            val name = s0.deviceName
                            this.label = 1
                            refreshed = o2.refreshSession(deviceCode, name, "TV", this)
                            if (refreshed == suspended) return suspended
                        }
                        1 -> {
                            result.throwOnFailure()
                            refreshed = (result.value as Result<*>).value
                        }
                        else -> {
                            result.throwOnFailure()
                            return Unit
                        }
                    }
                    Result<Any?>(refreshed).throwOnFailure()
                    val session = refreshed as Pan123Session
                    vm.i0_2.h(context)
                    this.label = 2
                    if (EvleRixViewModel2.applySession(s0, session, this) == suspended) return suspended
                    Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val throwable = e
                    Timber.e(throwable, "[Pan123][EvleRix] session refresh failed")
                    s0.uiState.q(null, Pan123EvleRixState(null, AuthPhase.FAILED, 5, 0))
                    Unit
                }
            }
            17 -> {
                val overlay = captured as UpNextOverlay
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        // A count already at zero or below plays next at once, without the first
                        // one-second wait.
                        if (overlay.remainingSeconds <= 0) {
                            overlay.playNext("countdown")
                            return Unit
                        }
                        this.label = 1
                        if ((suspend { kotlinx.coroutines.delay(1_000L) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // While paused the count stays put; the loop keeps ticking once a second.
                do {
                    if (!(overlay.isPaused.d() as Boolean)) {
                        // Prefix decrement, so the text shows the new count. Example: starting at
                        // 3, the ticks one, two and three seconds later show 2, 1 and 0, and the
                        // third tick plays next.
                        val remaining = --overlay.remainingSeconds
                        overlay.countdownView.text = overlay.hostContext.getString(
                            com.garretec.tv.R.string.up_next_play_now_countdown,
                            remaining,
                        )
                    }
                    // Checked even while paused, so a count set to zero elsewhere still plays next
                    // on the following tick.
                    if (overlay.remainingSeconds <= 0) {
                        overlay.playNext("countdown")
                        return Unit
                    }
                    // Each wait resumes at label 1, which skips the initial check above and
                    // re-enters this loop. A wait that returns without suspending loops again
                    // directly.
                    this.label = 1
                } while ((suspend { kotlinx.coroutines.delay(1_000L) }).startCoroutineUninterceptedOrReturn(this) != suspended)
                suspended
            }
            18 -> {
                val fragment = captured as UserLoginCredentialsFragment
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        this.label = 1
                        if (androidx.lifecycle.y0_2.k(
                                fragment.B(),
                                androidx.lifecycle.r_2.STARTED,
                                gg.t_2(fragment, null, 1),
                                this,
                            ) == suspended
                        ) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            19 -> {
                val fragment = captured as UserLoginFragment
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        this.label = 1
                        if (androidx.lifecycle.y0_2.k(
                                fragment.B(),
                                androidx.lifecycle.r_2.STARTED,
                                gg.v_2(fragment, null, 2),
                                this,
                            ) == suspended
                        ) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            20 -> {
                val fragment = captured as UserLoginQuickConnectFragment
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        this.label = 1
                        if (androidx.lifecycle.y0_2.k(
                                fragment.B(),
                                androidx.lifecycle.r_2.STARTED,
                                fg.d_2(fragment, null, 12),
                                this,
                            ) == suspended
                        ) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            24 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    if ((captured as w1_2).z(this) == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            25 -> {
                val received: Any?
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        this.label = 1
                        received = (captured as xm.a0_2).l(this)
                        if (received == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        received = (result.value as xm.r_2).a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                xm.r_2.a(received)
            }
            26 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    cb.d_2.m(captured as cb.d_2, this)
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            27 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val f = captured as lf.f_2
                        val results = f.c.b
                        val handler = g4_2(4, f)
                        this.label = 1
                        if (results.d(handler, this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            28 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val sidebar = captured as w0.k
                        this.label = 1
                        if (vm.g0_2.c(v1_2(sidebar, null, 11), this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    val playback = captured as x0_2
                    this.label = 1
                    val map = s.b0_2()
                    playback.a.a().d(a1.g_2(7, map, playback), this)
                    suspended
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
