// Leftovers of api/SuspendTask.kt (NOTES item 22), moved out verbatim; kept out of the build.
// No built or start file constructs api.SuspendTask with these kinds (2, 4-8, 11-13, 15-20, 24-28 and the
// default body): their callers are copies or not-yet files of another app version (the EvleRix and login
// screens, the danmaku view model, the up-next overlay, the font loader, ...), and the bodies stand on
// classes and members the tree lacks.
package api

import androidx.compose.ui.platform.g4_2
import app.channelsync.r1_2
import fe.InterfaceFontLoader
import m0.x0_2
import app.tasks.v1_2
import app.pan123.Pan123Session
import vm.m0_2
import vm.w1_2

            /**
             * Each kind is a small state machine on label. Label 0 is the first run, and label 1
             * is the resume after a suspension. Any other label throws. In kind 2 the value of
             * invoke is the branch's value without being compared with the suspend marker, so a
             * marker from it passes through unchanged.
             */
            2 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    // label is set before the call, so if the call suspends, the continuation
                    // comes back into the label 1 branch instead of running label 0 again.
                    this.label = 1
                    (captured as ed.c_2).invoke(this)
                }
                // The resumed value, once checked for failure, is the body's result as it stands.
                1 -> {
                    result.throwOnFailure()
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            /**
             * Kind 4 reads field f of captured and wraps it in a1.x_2 with null and 11, then hands
             * that to vm.g0_2.c. As in kind 2, the call's value is returned without checking for
             * the suspend marker.
             */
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
            /**
             * Kinds 5, 7, 15 and 24 follow one shape. The call's value is compared with the
             * suspend marker and otherwise dropped, and both the direct path and the resume yield
             * Unit.
             */
            5 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    // x gets this continuation, so a suspension in it comes back here at label 1.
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
                        // Field c of captured supplies the map, through its field a, and is also
                        // passed as the argument of a newly created fv.i_2.
                        val provider = c.c
                        // One API instance per class, created on first use and cached in the client's map.
                        val key = fv.i_2::class
                        val map = provider.a as MutableMap<Any?, Any?>
                        var o0: Any? = map.get(key)
                        // A missing entry and a stored null are handled the same way: a new
                        // instance is created and put under the class key.
                        if (o0 == null) {
                            o0 = fv.i_2(provider)
                            map.put(key, o0)
                        }
                        val i2 = o0 as fv.i_2
                        // Fields a and b of captured become the two arguments of the call, along
                        // with this continuation.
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
                    // Same shape as kind 5, with b on e3.h_2 as the suspending call.
                    if ((captured as e3.h_2).b(this) == suspended) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            /**
             * j gets no continuation and its value is dropped, so this branch yields Unit straight
             * after the call, even though label was set to 1.
             */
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
            /**
             * Same shape as kind 2: the value of x is returned unchecked, and a resume yields the
             * resumed value.
             */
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
                // font and page are read again on every entry, both the first run and each resume,
                // so the logs use the values current at that moment.
                val b = captured as InterfaceFontLoader
                val tag = b.font
                val page = b.page
                when (this.label) {
                    // Label 0 checks the result here, while label 1 defers its check to inside the
                    // try below.
                    0 -> result.throwOnFailure()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failed preload sets preloadFailed and leaves fontsReady false. Cancellation is
                // rethrown and sets neither flag.
                try {
                    if (this.label == 0) {
                        val dispatcher = kotlinx.coroutines.Dispatchers.IO
                        // The preload block is built from b and run on Dispatchers.IO through
                        // withContext. If it completes without suspending, execution falls
                        // straight through to the ready flag.
                        val preload = androidx.compose.foundation.text.selection.t_2(b, null, 2)
                        this.label = 1
                        if ((suspend { kotlinx.coroutines.withContext(dispatcher, preload as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    } else {
                        // The resumed failure is rethrown inside the try. That is how a preload
                        // error reported after a suspension reaches the catch below.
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
                        // captured is read only at label 0. The resume branch needs nothing from
                        // it, because everything after the when only throws.
                        val h = captured as DanmakuViewModel
                        val state = h.uiState
                        val handler = g4_2(2, h)
                        this.label = 1
                        // The handler built by g4_2 with 2 and the view model is passed to d on
                        // field i of uiState, together with this continuation.
                        if (state.i.d(handler, this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only when the collection above finishes, and then it always throws.
                throw androidx.fragment.app.e0_2()
            }
            15 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    // f gets no continuation, yet its value is still compared with the suspend
                    // marker.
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
                // deviceId is read on every entry, so the same device code is logged and passed to
                // refreshSession.
                val deviceCode = s0.deviceId
                when (this.label) {
                    0 -> result.throwOnFailure()
                    // Labels 1 and 2 skip the check here. Their results are checked inside the
                    // try, so a failure on resume lands in the catch.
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
                            // The device code, the device name and the constant "TV" are passed,
                            // and the call suspends here or returns its value directly.
                            refreshed = o2.refreshSession(deviceCode, name, "TV", this)
                            if (refreshed == suspended) return suspended
                        }
                        1 -> {
                            result.throwOnFailure()
                            // On resume, the refreshed value arrives wrapped in a Result, and the
                            // wrapper's value is taken.
                            refreshed = (result.value as Result<*>).value
                        }
                        else -> {
                            // Label 2 means applySession has finished. Its failure is rethrown
                            // here so the catch below sets the failed state.
                            result.throwOnFailure()
                            return Unit
                        }
                    }
                    // A failure carried in refreshed is thrown here, before the cast to
                    // Pan123Session, and handled by the catch below.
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
                    // Any other exception is logged and a new state with AuthPhase.FAILED is
                    // passed to q on uiState. Cancellation is rethrown first and skips this.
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
                            // The reason string "countdown" is passed to playNext at both call
                            // sites.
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
                        // The countdown text is built from the string resource with remaining as
                        // its argument.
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
                // The loop ends only when a delay suspends. The body then reports suspension, and
                // the next tick resumes at label 1.
                suspended
            }
            18 -> {
                // Kinds 18, 19 and 20 share one shape. Each passes the fragment's B(), the STARTED
                // state and a block built from the fragment to y0_2.k. They differ only in the
                // fragment type and the block: gg.t_2 with 1, gg.v_2 with 2, and fg.d_2 with 12.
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
                // This is reached after the call completes, either directly or on resume at label
                // 1. The call's value is dropped.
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
            /**
             * Same shape as kind 5, with z on w1_2.
             */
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
                // The direct return of l is used as it is, while a resumed value is first cast to
                // xm.r_2 and its field a taken. Either way, received is then passed to xm.r_2.a.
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
                    // m gets this continuation, but its value is dropped, and the branch yields
                    // Unit straight after the call.
                    cb.d_2.m(captured as cb.d_2, this)
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            /**
             * Same shape as kind 13, with the handler g4_2 with 4 and f passed to d on f.c.b.
             * Unlike kind 13, it yields Unit once the call completes.
             */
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
                        // A v1_2 block built from the sidebar with null and 11 is handed to
                        // vm.g0_2.c, and Unit is yielded once it completes.
                        if (vm.g0_2.c(v1_2(sidebar, null, 11), this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> when (this.label) {
                // Every kind not listed above runs this body on captured as x0_2.
                0 -> {
                    result.throwOnFailure()
                    val playback = captured as x0_2
                    this.label = 1
                    // A new s.b0_2 is created on each first run and passed, with 7 and the
                    // playback, to a1.g_2.
                    val map = s.b0_2()
                    playback.a.a().d(a1.g_2(7, map, playback), this)
                    // The value of d is dropped and the suspend marker is always returned. The
                    // body finishes only when the task is resumed at label 1, which yields Unit.
                    suspended
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
