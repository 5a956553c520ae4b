/*
 * Library code that stood among the task kinds of CoroutineTask (invokeSuspend), moved here whole (NOTES item
 * 14); the twin app/tv/coroutines/SwitchingSuspendLambda moved the same cases. No project file constructs
 * CoroutineTask with these kinds (the callers use 1, 2, 10 and 18), and in the build the libraries run their own
 * classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 0: WorkManager's ConstraintTrackingWorker start lambda
 * - kind 3: Ktor server engine's resolved connectors ("Responding at" log)
 * - kinds 19-23: Compose modifier-node coroutines (long-press timeout, interaction counting, frame loop,
 *   snapshotFlow collection)
 * - kind 26: Ktor io byte channel discard(Long.MAX_VALUE)
 * with the imports that only they use.
 */
package app.coroutines3

import androidx.work.impl.workers.ConstraintTrackingWorker
import io.ktor.utils.io.discard
            /**
             * Each kind below uses label as its resume state: label 0 runs the body up to the
             * first suspending call, label 1 (or 2) continues after a resume, and any other label
             * throws.
             */
            0 -> {
                when (label) {
                    0 -> {
                        // throwOnFailure rethrows the exception carried by a failed result, so the
                        // body does not run after a failed start.
                        result.throwOnFailure()
                        // The label is moved on before the call because the call may suspend, and
                        // the later resume of this continuation must enter branch 1, not start
                        // over.
                        label = 1
                        ConstraintTrackingWorker.f(subject as ConstraintTrackingWorker, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        // After a resume, the worker call's outcome arrives in result, and its
                        // value becomes this branch's value.
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                val engine = subject as io.ktor.server.engine.BaseApplicationEngine
                val connectors: Any? = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The member reference is cast to a function that takes the continuation
                        // as a plain argument, so the suspend getter can be called from this
                        // non-suspending body with this as its continuation.
                        val pending = (io.ktor.server.engine.BaseApplicationEngine::resolvedConnectors as (io.ktor.server.engine.BaseApplicationEngine, Continuation<Any?>) -> Any?)(engine, this)
                        // A suspended call hands control back here; the connectors arrive later
                        // through result in branch 1.
                        if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        pending
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both branches yield the same connector list, and the loop logs one line per
                // connector.
                for (connector in connectors as Iterable<io.ktor.server.engine.EngineConnectorConfig>) {
                    // host is a local copy, so the Windows substitution below changes only the
                    // logged text and leaves the connector itself unchanged.
                    var host = connector.host
                    // On Windows the wildcard address is reported as loopback
                    if (System.getProperty("os.name", "").lowercase().contains("windows", false) && host == "0.0.0.0") {
                        host = "127.0.0.1"
                    }
                    val logger = engine.environment.log as Logger
                    val scheme = connector.type.name.lowercase(Locale.ROOT)
                    logger.info("Responding at " + scheme + "://" + host + ":" + connector.port)
                }
                Unit
            }

            19 -> {
                val detector = subject as x.e0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The value for the suspending call is computed before label changes, so a
                        // failure here leaves label at 0.
                        val timeout = (r2.h_2.i(detector, androidx.compose.ui.platform.c2_2.s)
                                as androidx.compose.ui.platform.u3_2).b()
                        label = 1
                        // If the wait suspends, the function returns now, and branch 1 later falls
                        // through to the code after the when.
                        if (wm.p0_2.b(timeout, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This runs after the wait finishes, whether it finished at once or through branch
                // 1; the ?. call skips d() when k0 is null.
                detector.k0?.d()
                Unit
            }

            20 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val owner = subject as x.f0_2
                        val firstRef = vj.b0_2(0)
                        val secondRef = vj.b0_2(0)
                        val thirdRef = vj.b0_2(0)
                        val flow = owner.M.b()
                        val collector = an.j_2(firstRef, secondRef, thirdRef, owner, 4)
                        label = 1
                        flow.d(collector, this)
                        // Collection is treated as never completing normally
                        return COROUTINE_SUSPENDED
                    }
                    // A resume with label 1 only rethrows a failure, and otherwise the kind ends
                    // with Unit.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            21 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // Unlike kind 20, this result is checked, so a call that finishes without
                        // suspending falls straight through to Unit.
                        if (rb.a_2.K(subject as x.o0_2, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            22 -> {
                val owner = subject as x.k1_2
                // Label 1 is a resume after the channel wait, which goes straight into the loop;
                // labels 0 and 2 first run the steps below.
                if (label == 1) {
                    result.throwOnFailure()
                } else {
                    when (label) {
                        0 -> result.throwOnFailure()
                        2 -> {
                            result.throwOnFailure()
                            // A resume with label 2 lands here, not inside the loop, so this
                            // repeats the step the loop runs after a frame wait.
                            owner.R?.b()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val channel = owner.W
                    if (channel != null) {
                        label = 1
                        if (channel.h(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // Alternates between waiting for a frame and waiting on the channel; never returns normally
                while (true) {
                    if (owner.R != null) {
                        val frameBlock = wb.b_2(16)
                        label = 2
                        // A frame wait that suspends breaks out to return COROUTINE_SUSPENDED, and
                        // one that finishes at once goes on in the same pass.
                        if (b1.c2_2.a(context).a0(b1.b2_2(0, frameBlock), this) === COROUTINE_SUSPENDED) {
                            break
                        }
                        owner.R?.b()
                    }
                    val channel = owner.W
                    if (channel != null) {
                        label = 1
                        // The same rule applies to the channel wait: only a suspension leaves the
                        // loop.
                        if (channel.h(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // This line is reached only through a break, so leaving the loop always reports
                // suspension.
                COROUTINE_SUSPENDED
            }

            23 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val owner = subject as x.p1_2
                        val flow = b1.m_2.t(oe.t1_2(28, owner))
                        val collector = ud.f_2(owner, null, 12)
                        label = 1
                        // collectLatest cancels the handling of the previous value when a new one
                        // arrives. Wrapping it in a suspend lambda started without interception
                        // runs it on this continuation.
                        if ((suspend { flow.collectLatest(collector as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            26 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The channel is read from the subject's field b before the label changes.
                        val channel = (subject as zg.u_2).b
                        label = 1
                        (suspend { (channel as io.ktor.utils.io.ByteReadChannel).discard(Long.MAX_VALUE) }).startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        // On a resume, result carries what discard returned: the number of bytes
                        // it dropped. With a limit of Long.MAX_VALUE, in practice that is
                        // everything up to the channel's end.
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

