/*
 * Bodies that stood in SuspendTaskLambda under kinds that nothing in the tree constructs (the project builds it with
 * kinds 3, 9, 11, 12, 13, 17, 18, 21 and 24 only): kinds 0, 4-8, 10, 14-16, 19, 20 and 25, moved here verbatim with the
 * imports only they use (NOTES 22). They stand on classes the tree lacks. Kept out of the build (build/excluded.txt)
 * as a leftover.
 */
package app.settings

import pan123.dto.OAuthSessionResponse
import app.config.WatchPositionViewModel
import app.pan.AuthState
import app.auth2.AuthStatus
import app.auth2.EvleRixViewModel2
import app.media2.PlaybackRepository
import app.api.ApiEndpoint
import org.jellyfin.sdk.api.client.Response as ApiResponse
import app.login.LoginBlock
import app.login.LoginFlowBlock
import app.media.sync.RemoteRepository
import app.network.CongestionController
import app.player.PlaybackLambda
import app.session.SessionProvider
import app.auth.callback.ManagedState
import app.tasks.PendingAction
import app.ui.recycler.FlowRecycler
import com.garretec.tv.ui.startup.StartupActivity
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment
import com.garretec.tv.ui.startup.fragment.UserLoginFragment

            /**
             * Each kind is a resumable state machine keyed by label. Label 0 starts the work, and
             * label 1 handles resumption after suspension. Any other label throws, because it
             * means the continuation was resumed without being started.
             */
            0 -> {
                when (label) {
                    0 -> {
                        // On first entry, getOrThrow rethrows a failure that was passed into the
                        // continuation before any work starts.
                        result.getOrThrow()
                        val repository = receiver as RemoteRepository
                        // label is set before refresh is called. If refresh suspends, the later
                        // resume goes to branch 1 instead of calling refresh again.
                        label = 1
                        // The suspension marker is passed straight back to the caller. Any other
                        // return falls through to Unit, so refresh's own value is discarded.
                        if (repository.refresh(this) === suspended) return suspended
                    }
                    1 -> {
                        // On resumption, getOrThrow rethrows a failure from refresh. Otherwise the
                        // kind finishes with Unit.
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * Unlike kind 0, this kind returns the action's own result, either directly or from
             * the resumed result.
             */
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val action = receiver as PendingAction
                        label = 1
                        val outcome = action.invoke(this)
                        if (outcome === suspended) return suspended
                        return outcome
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            /**
             * This follows the same pattern as kind 0: the call's value is dropped and the kind
             * completes with Unit.
             */
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = receiver as wm.m0_2
                        label = 1
                        if (job.v(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * The endpoint is looked up in the registry's services map by class.
             */
            6 -> {
                val repository = receiver as PlaybackRepository
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val registry = repository.apiRegistry
                        val services = registry.services
                        var service = services[ApiEndpoint::class]
                        // On a miss, an ApiEndpoint is created and stored under its class. Later
                        // calls through the same registry then reuse that one instance.
                        if (service == null) {
                            service = ApiEndpoint(registry)
                            services[ApiEndpoint::class] = service
                        }
                        label = 1
                        // The fetch is keyed by the repository's user and item ids. If it
                        // suspends, the response arrives later through result in branch 1.
                        response = (service as ApiEndpoint).fetch(repository.userId, repository.itemId, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        response = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths meet here. The response is cast to a Response, so any other value
                // throws ClassCastException. Only its content is returned.
                return (response as ApiResponse<*>).content
            }

            /**
             * This follows the same pattern as kind 0: the value from flush is dropped and the
             * kind completes with Unit.
             */
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = receiver as ManagedState
                        label = 1
                        if (state.flush(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val provider = receiver as SessionProvider
                        label = 1
                        // The return of release is not checked for suspension, so this path goes
                        // straight on to Unit. Branch 1 is reached only if the continuation is
                        // resumed from outside.
                        provider.release()
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * Like kind 4, this returns the awaited value itself rather than Unit.
             */
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val deferred = receiver as wm.r_2
                        label = 1
                        val outcome = deferred.v(this)
                        if (outcome === suspended) return suspended
                        return outcome
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            /**
             * The activity is passed to continueStartup, and this kind finishes with Unit once
             * that call completes.
             */
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val activity = receiver as StartupActivity
                        label = 1
                        if (StartupActivity.continueStartup(activity, this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * Only the controller's limiter is used here. If reset suspends, the kind resumes in
             * branch 1 and ends with Unit.
             */
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val limiter = (receiver as CongestionController).limiter
                        label = 1
                        if (limiter.reset() === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * The recycler's offset animation is driven back to a target of 0, using a spec built
             * from the constants shown. The kind completes only when that animation call returns
             * or resumes.
             */
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = (receiver as FlowRecycler).offsetAnimation as v.j_2
                        val target = 0.0F
                        val spec = v.c_2.h(400.0F, 1, 0.5F)
                        label = 1
                        if (v.k1_2.c(animation, target, spec, PlaybackLambda(22), this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * The block runs on the fragment's view lifecycle owner, not the fragment's own
             * lifecycle. repeatOnLifecycle starts the block each time that lifecycle reaches
             * STARTED and cancels it when it drops below.
             */
            19 -> {
                val fragment = receiver as UserLoginCredentialsFragment
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = fragment.viewLifecycleOwner
                        val state = androidx.lifecycle.Lifecycle.State.STARTED
                        val block = LoginBlock(fragment, null, 1)
                        label = 1
                        // The call is wrapped in a suspend lambda and started in this
                        // continuation. A suspension returns the marker, and completion later
                        // resumes branch 1.
                        if ((suspend { owner.repeatOnLifecycle(state, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            /**
             * This is the same flow as kind 19, for the other login fragment and with
             * LoginFlowBlock as the repeated block.
             */
            20 -> {
                val fragment = receiver as UserLoginFragment
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = fragment.viewLifecycleOwner
                        val state = androidx.lifecycle.Lifecycle.State.STARTED
                        val block = LoginFlowBlock(fragment, null, 2)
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

            /**
             * This follows the same pattern as kind 0: the call's result is dropped and the kind
             * completes with Unit.
             */
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = receiver as wm.w1_2
                        label = 1
                        if (job.Y0(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Kind 3 (built only by the kept-out copy app/settings2/ServerClientRegistry) and kind 17 (the 123pan
            // authorization's session refresh, built only by app/auth2/ActivityCallbackLambda, outside the start,
            // on members EvleRixViewModel2 lacks: client, deviceId, applySession) follow, moved the same way.
            3 -> {
                // The result of PlaybackRepository.load for the view model is returned as is, as
                // in kind 4.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = receiver as WatchPositionViewModel
                        label = 1
                        val outcome = PlaybackRepository.load(viewModel, this)
                        if (outcome === suspended) return suspended
                        return outcome
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            /**
             * The first when only checks the label and rethrows an initial failure. Labels 1 and 2
             * pass through, so the try block can handle both resumption points.
             */
            17 -> {
                val viewModel = receiver as EvleRixViewModel2
                val deviceName = viewModel.deviceName
                when (label) {
                    0 -> result.getOrThrow()
                    1, 2 -> {
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val response: Any?
                    when (label) {
                        0 -> {
                            // The device name read before the when is logged here and then sent
                            // with the refresh request.
                            Timber.i("[Pan123][EvleRix] refreshing session device=%s", deviceName)
                            val client = viewModel.client
                            val deviceId = viewModel.deviceId
                            label = 1
                            val outcome = client.refreshSession(deviceName, deviceId, "TV", this)
                            if (outcome === suspended) return suspended
                            // A value returned without suspending is wrapped in a Result and
                            // unwrapped at once. This gives the same path as a resumed value,
                            // whose Result is unwrapped in branch 1.
                            response = Result<Any?>(outcome).getOrThrow()
                        }
                        1 -> {
                            // If the resumed Result holds a failure, getOrThrow throws it inside
                            // the try, so the failure handling below applies.
                            response = (result.getOrThrow() as Result<*>).getOrThrow()
                        }
                        else -> {
                            // This is reached after resuming from applySession at label 2. It only
                            // rethrows a failure from there and ends.
                            result.getOrThrow()
                            return Unit
                        }
                    }

                    val session = response as OAuthSessionResponse
                    wm.i0_2.h(context)
                    // label is set to 2 before applySession, so a resume goes to the else branch
                    // above instead of refreshing again.
                    label = 2
                    if (EvleRixViewModel2.applySession(viewModel, session, this) === suspended) {
                        return suspended
                    }
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other exception is logged, and a FAILED AuthState is passed to the view
                    // model's state through q. The kind then completes normally with Unit rather
                    // than failing.
                    Timber.e(e, "[Pan123][EvleRix] session refresh failed")
                    val state = viewModel.state
                    state.q(null, AuthState(null, AuthStatus.FAILED, 5, 0))
                    return Unit
                }
            }

