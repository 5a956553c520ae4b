/*
 * App cases of coroutines2/DispatchingSuspendLambda (a merged suspend-lambda class) that nothing in the tree
 * builds, moved here whole and kept out of the build (leftover): kinds 1 (a task queue drain on a worker
 * dispatcher), 2 (an overlay's slide-out), 3 (a details presenter's entry map refresh), 5 (an item load
 * handed to a callback), 7 (a local file load through LocalDetailsActivity's view model), 8 (a media
 * version resolve), 9 (the episode warm-up after 800 ms) and 13 (an item fetch shown on an item host),
 * and the former else branch, kind 27 (a counting collection of a shared flow, at the end with its import).
 * Their callers are not in the tree, and they stand on classes the tree lacks (the imports below);
 * app/episodes/WarmupManager and MediaVersionController do their own work without them. The `when`
 * around them is DispatchingSuspendLambda.invokeSuspend().
 */
package coroutines2

import androidx.work.impl.z_2
import browse.ItemHost
import detailsui.ApplyMapLambda
import episodes.DetailsCallback
import episodes.DetailsPresenter
import episodes.ItemCallback
import episodes.ItemFetchLambda
import localmedia.LocalFileRef
import logging.Logger
import overlays.OverlayState
import workers.QueueDrainLambda
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // A null job means there is nothing to wait for, and the drain starts without
                    // suspending.
                    val job = first as Job?
                    if (job != null) {
                        state = 1
                        if ((suspend { job.join() }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    }
                }
                val queue = captured as TaskQueue
                // Set before the branch so a resume after withContext lands on the label 2 path,
                // which just returns Unit. When pendingCount is 0 nothing suspends and this label
                // is never resumed.
                state = 2
                var outcome: Any?
                if (queue.pendingCount > 0) {
                    // The drain runs on the worker dispatcher only when work is pending, so an
                    // empty queue costs no context switch.
                    val block = QueueDrainLambda(queue, null, 23)
                    outcome = (suspend { withContext(WorkerContext.dispatcher, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (outcome != suspended) {
                        outcome = unit
                    }
                } else {
                    outcome = unit
                }
                if (outcome != suspended) {
                    return unit
                }
                return suspended
            }

            2 -> {
                val overlay = first as OverlayState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val animation = overlay.slideAnimation
                    state = 1
                    // The argument is the negation of the animation's current b. The overlay is
                    // hidden and the callback run only after this call completes, so the callback
                    // sees the overlay already invisible.
                    val animated = (suspend { animation.b(0.0f - animation.b) }).startCoroutineUninterceptedOrReturn(this)
                    if ((if (animated != suspended) unit else animated) == suspended) {
                        return suspended
                    }
                }
                (overlay.visibility.state as SnapshotMutableState).setValue(false)
                (captured as Runnable).run()
                return unit
            }

            3 -> {
                val presenter = first as DetailsPresenter
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return unit
                    }
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    // The keys are taken from the entries before any suspension, so entries
                    // changed during the fetch are not included.
                    val keys = DetailsPresenter.collectKeys(presenter.entries)
                    state = 1
                    loaded = (suspend { DetailsPresenter.fetchAll(presenter, keys) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val map = loaded as Map<*, *>
                // Stored before the switch to the main dispatcher, so entryMap already holds the
                // new map when ApplyMapLambda runs.
                presenter.entryMap = map
                val block = ApplyMapLambda(presenter, map, captured as DetailsCallback, null, 14)
                // Label 2 is the last step; a resume there only checks the result and returns.
                state = 2
                if ((suspend { withContext(kotlinx.coroutines.Dispatchers.Main, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) != suspended) {
                    return unit
                }
                return suspended
            }

            5 -> {
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    val fragment = first as FullDetailsFragment
                    state = 1
                    loaded = (suspend { ItemLoaders.loadItem(fragment) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                // A null item is passed to the callback unchanged; the callback decides how to
                // handle it.
                val baseItemDto = loaded as BaseItemDto?
                (captured as ItemCallback).invoke(baseItemDto)
                return unit
            }

            7 -> {
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val activity = first as LocalDetailsActivity
                    val viewModel = activity.getViewModel()
                    val file = captured as LocalFileRef
                    val path = file.path
                    val title = file.title
                    state = 1
                    val loaded = (suspend { viewModel.load(path, title) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded != outcome) {
                        outcome = loaded
                    }
                }
                return outcome
            }

            8 -> {
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val resolver = (first as MediaVersionController).versionResolver
                    val versions = captured as List<*>
                    state = 1
                    val resolved = (suspend { resolver.resolve(versions) }).startCoroutineUninterceptedOrReturn(this)
                    if (resolved != outcome) {
                        outcome = resolved
                    }
                }
                return outcome
            }

            9 -> {
                val warmup = first as WarmupManager
                val path = captured as String
                // A failed result on first entry is thrown outside the try, so it is neither
                // logged nor removes the path. Failures on resume (labels 1 and 2) go through the
                // handler below.
                if (label == 0) {
                    result.throwOnFailure()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (label) {
                        0 -> {
                            state = 1
                            // Waits 800 ms before the warm-up starts. Cancelling the coroutine
                            // during this wait skips the warm-up entirely.
                            if ((suspend { delay(800L) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                                return suspended
                            }
                        }

                        1 -> result.throwOnFailure()

                        else -> {
                            result.throwOnFailure()
                            return unit
                        }
                    }
                    state = 2
                    if ((suspend { WarmupManager.warmUp(warmup, path) }).startCoroutineUninterceptedOrReturn(this) != suspended) {
                        return unit
                    }
                    return suspended
                } catch (cancellation: CancellationException) {
                    // Cancellation is rethrown before the generic Exception handler can catch it,
                    // so a cancelled warm-up is not logged as a failure and keeps its path in
                    // warmingPaths.
                    throw cancellation
                } catch (exception: Exception) {
                    Logger.global.log(
                        exception,
                        StringJoin.concat(
                            "🎞️ [Warmup] Failed for path: ",
                            path,
                        ),
                    )
                    // After a failure the path is no longer recorded in warmingPaths.
                    warmup.warmingPaths.remove(path)
                    return unit
                }
            }

            13 -> {
                val host = first as ItemHost
                var loaded: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // An ApiClientError from the fetch, whether thrown directly or delivered on
                    // resume, ends the body quietly without updating the host.
                    try {
                        result.throwOnFailure()
                        loaded = result.value
                    } catch (error: ApiClientError) {
                        return unit
                    }
                } else {
                    result.throwOnFailure()
                    // Looked up on the calling context, before switching to the IO dispatcher for
                    // the fetch itself.
                    val apiSession = z_2.Q(ApiSession::class.java)
                    try {
                        val block = ItemFetchLambda(
                            captured as UUID,
                            apiSession,
                            null,
                            4,
                        )
                        state = 1
                        // The fetch runs on the IO dispatcher. Its result may be null, and
                        // showItem receives it as is.
                        loaded = (suspend { withContext(kotlinx.coroutines.Dispatchers.IO, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    } catch (error: ApiClientError) {
                        return unit
                    }
                }
                // Errors of this type raised by showItem are swallowed as well, so this body never
                // surfaces an ApiClientError.
                try {
                    host.showItem(loaded as BaseItemDto?)
                } catch (error: ApiClientError) {
                    // API errors leave the host unchanged
                }
                return unit
            }

import browse.CountingCollector
import flow.HotFlow
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val downstream = first as FlowCollector<*>
                    // A fresh counter starts at 0 for each run, so counts from earlier invocations
                    // never carry over.
                    val counter = Counter()
                    val upstream: Flow<*> = captured as HotFlow<*>
                    val collector = CountingCollector(19, counter, downstream)
                    state = 1
                    // Collecting this flow is expected to end only by suspension, cancellation or
                    // failure.
                    if ((suspend { upstream.collect(collector) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                // Reaching this line means collect returned normally, which this body treats as
                // impossible.
                throw UnreachableException()
            }
