// Library code moved out of api/AsyncTaskContinuation.kt (NOTES item 14); kept out of the build.
// R8 merged these suspend lambdas of the libraries into AsyncTaskContinuation: androidx.lifecycle flowWithLifecycle
// and repeatOnLifecycle (kinds 2, 4), WorkManager's worker foreground info and ConstraintTrackingWorker (5, 28 and
// the else branch), Ktor's network selector loop (7) and Ktor server's CIO request handling (24). No project file
// constructs AsyncTaskContinuation with these kinds; the libraries run their own classes.
package api

import androidx.work.impl.l0_2

// members and cases of AsyncTaskContinuation
    constructor(
        owner: androidx.lifecycle.Lifecycle,
        state: androidx.lifecycle.Lifecycle.State,
        block: Function2<Any?, Any?, Any?>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : super(2, completion as kotlin.coroutines.Continuation<Any?>?) {
        // The kind value selects the branch that runs when this continuation resumes, and which
        // case builds a copy of it. Here the owner goes in primary, the state in secondary and the
        // block in target, the slots that the kind 4 branch reads back.
        kind = 4
        primary = owner
        secondary = state
        // This cast throws ClassCastException at construction if the block is not a SuspendLambda,
        // before the continuation can ever run.
        target = block as kotlin.coroutines.jvm.internal.SuspendLambda
    }
    /**
     * Steps through labels 0 to 3. Label 0 builds the call and installs the expect-header
     * interceptor, then runs the handler, which is label 2. Any failure is passed to the error
     * responder, which is label 3. Once the call exists, every way out releases both sides of the
     * connection tracker, whether it returns or throws.
     */
    private fun runHeaderPhase(result: Result<Any?>): Any? {
        val connection = target as kh.ConnectionDetails
        val requestData = primary as app.http.ServerRequestData?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val done = Unit
        val call: app.http.ConnectionCall
        var failure: Throwable? = null
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Before the first step, auxiliary holds the scope this block was invoked with. It
                // is overwritten with the call below so that later labels can reload the call.
                val scope = auxiliary as kotlinx.coroutines.CoroutineScope
                // The call is built outside the try, so if the constructor throws, the exception
                // escapes directly. It gets no error response and no tracker release, because the
                // call does not exist yet.
                call = app.http.ConnectionCall(
                    requestData!!.application.resolve() as app.network.ServerApplication, secondary as yg.ConnectionTracker,
                    connection.input, connection.output, requestData.startLine, requestData.headers,
                    connection.settings, connection.remoteAddress, connection.localAddress, scope.coroutineContext
                )
                try {
                    val output: io.ktor.utils.io.f0_2 = connection.output
                    auxiliary = call
                    // Label 1 is recorded, but nothing here suspends. On success, execution goes
                    // straight on to the handler step in the same invocation.
                    label = 1
                    val phase = di.ProcessingPhase("ExpectedHeaderPhase")
                    val pipelines = call.pipelines
                    // The phase is placed after transform in the receive pipeline before the
                    // interceptor is attached to it. That keeps the expect-header handling in that
                    // position.
                    pipelines.receive.insertPhaseAfter(transport.ReceivePipelinePhases.transform, phase)
                    pipelines.receive.intercept(phase, app.network.ExpectHeaderBlock(call, requestData, output, null))
                } catch (t: Throwable) {
                    failure = t
                }
            }
            1 -> {
                call = auxiliary as app.http.ConnectionCall
                try {
                    result.throwOnFailure()
                } catch (t: Throwable) {
                    failure = t
                }
            }
            // Label 2: resumed after the request handler.
            2 -> {
                call = auxiliary as app.http.ConnectionCall
                try {
                    result.throwOnFailure()
                } catch (t: Throwable) {
                    failure = t
                }
                // Only a successful handler releases the tracker and returns here. A failure skips
                // the handler step below and reaches the error responder.
                if (failure == null) {
                    val tracker = call.pipelines.connection
                    tracker.inbound.release()
                    tracker.outbound.release()
                    return done
                }
            }
            // Label 3: resumed after the error responder. The tracker is released on both
            // outcomes, and a failure from the responder is rethrown after the release.
            3 -> {
                call = auxiliary as app.http.ConnectionCall
                try {
                    result.throwOnFailure()
                } catch (t: Throwable) {
                    val tracker = call.pipelines.connection
                    tracker.inbound.release()
                    tracker.outbound.release()
                    throw t
                }
                val tracker = call.pipelines.connection
                tracker.inbound.release()
                tracker.outbound.release()
                return done
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null failure means the call and its interceptor are in place, so the request body is
        // handed to the handler.
        if (failure == null) {
            try {
                val body = requestData!!.body
                val block = app.http.RequestHandlerBlock(body, call, null, 0)
                // The call and label 2 are stored before the handler starts, so that a suspended
                // handler resumes into the label 2 case with the same call.
                auxiliary = call
                label = 2
                // The handler's return value is compared by identity with the suspension marker.
                // Any other value means it finished without suspending.
                if (coroutine.HandlerRunner.run(block, this) === suspended) {
                    return suspended
                }
            } catch (t: Throwable) {
                failure = t
            }
            // The handler finished synchronously without throwing, so it is released and done with
            // no error response.
            if (failure == null) {
                val tracker = call.pipelines.connection
                tracker.inbound.release()
                tracker.outbound.release()
                return done
            }
        }
        // This point is reached only with a non-null failure, from installing the interceptor,
        // from a resumed label, or from the handler. The responder receives the call and that
        // throwable.
        try {
            auxiliary = call
            label = 3
            if (so.ErrorResponder.respondError(call, failure, this) === suspended) {
                return suspended
            }
        } catch (t: Throwable) {
            // The tracker is released before rethrowing, so a responder that throws still frees
            // both sides.
            val tracker = call.pipelines.connection
            tracker.inbound.release()
            tracker.outbound.release()
            throw t
        }
        val tracker = call.pipelines.connection
        tracker.inbound.release()
        tracker.outbound.release()
        return done
    }
    /**
     * Label 0 waits for a stop reason from the constraint waiter, and label 1 receives it on
     * resumption. In both cases the reason is stored as an Int and the future in target is
     * cancelled.
     */
    private fun finishWorkerProgress(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val reason: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val constraints = auxiliary as androidx.media3.extractor.metadata.scte35.f_2
                val spec = primary as WorkSpec
                label = 1
                // Label 1 is set before the call, so if it suspends, the value resumed into the
                // label 1 case becomes the reason.
                val awaited = m7.ConstraintWaiter.awaitStopReason(constraints, spec, this)
                if (awaited === suspended) return suspended
                reason = awaited
            }
            1 -> {
                result.throwOnFailure()
                reason = result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The reason must be a Number, or the cast throws. An Int 3 stores 3, while a Long is
        // narrowed, so 4294967297 becomes 1.
        val progress = (reason as Number).toInt()
        (secondary as AtomicInteger).set(progress)
        (target as Future<*>).cancel(true)
        // The future is cancelled with interruption allowed, after the progress value is already
        // visible in the AtomicInteger.
        return Unit
    }
            /**
             * Each case builds a fresh continuation with the same captured slots and the new
             * completion. Kinds 2, 4 and 24 put the invocation value into auxiliary. Kinds 5 and
             * 28 pass the existing auxiliary reference, and kind 7 keeps only target.
             */
            2 -> {
                val continuation = AsyncTaskContinuation(primary, secondary, target, completion, 2)
                continuation.auxiliary = value
                return continuation
            }
            4 -> {
                val continuation = AsyncTaskContinuation(
                    primary as androidx.lifecycle.Lifecycle, secondary as androidx.lifecycle.Lifecycle.State,
                    target as Function2<Any?, Any?, Any?>, completion
                )
                continuation.auxiliary = value
                return continuation
            }
            5 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 5)
            7 -> return AsyncTaskContinuation(target, completion, 7)
            24 -> {
                val continuation = AsyncTaskContinuation(primary, secondary, target, completion, 24)
                continuation.auxiliary = value
                return continuation
            }
            28 -> return AsyncTaskContinuation(auxiliary, primary, secondary, target, completion, 28)
            /**
             * The lifecycle loop forwards the flow into the producer channel, and then the channel
             * is closed.
             */
            2 -> {
                val channel: kotlinx.coroutines.channels.SendChannel<Any?>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        channel = auxiliary as kotlinx.coroutines.channels.ProducerScope<Any?>
                        val owner = primary as androidx.lifecycle.Lifecycle
                        val state = secondary as androidx.lifecycle.Lifecycle.State
                        val flow = captured as kotlinx.coroutines.flow.Flow<Any?>
                        val block = app.coroutine.ForwardingBlock(flow, channel, null, 7)
                        auxiliary = channel
                        label = 1
                        // repeatOnLifecycle is started directly with this continuation as its
                        // completion. It returns only after the lifecycle is destroyed, and until
                        // then the block restarts each time the state is reached.
                        if ((suspend { owner.repeatOnLifecycle(state, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        channel = auxiliary as kotlinx.coroutines.channels.ProducerScope<Any?>
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The channel is closed with a null cause, a normal close, so collectors end
                // without an error. A failure from label 1 throws before this point and skips the
                // close.
                channel.close(null)
                return Unit
            }
            /**
             * The repeating block runs on Main.immediate. The outcome stays Unit unless starting
             * it suspends, in which case the marker is returned instead.
             */
            4 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = auxiliary as kotlinx.coroutines.CoroutineScope
                        val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main.immediate
                        val owner = primary as androidx.lifecycle.Lifecycle
                        val state = secondary as androidx.lifecycle.Lifecycle.State
                        val block = captured as kotlin.coroutines.jvm.internal.SuspendLambda
                        val repeating = j4_2(owner, state, scope, block as Function2<Any?, Any?, Any?>, null)
                        label = 1
                        if ((suspend { kotlinx.coroutines.withContext(dispatcher, repeating as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            outcome = suspended
                        }
                    }
                    // On resumption only a failure is rethrown, and Unit is returned otherwise.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            /**
             * Label 0 awaits the worker's foreground info. Label 1 receives it on resumption, and
             * label 2 returns the result of the notification update unchanged.
             */
            5 -> {
                val spec = primary as WorkSpec
                val worker = auxiliary as androidx.work.ListenableWorker
                val details: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val future: com.google.common.util.concurrent.ListenableFuture<androidx.work.ForegroundInfo> = worker.foregroundInfoAsync
                        label = 1
                        val info = l0_2.a(future, worker, this)
                        if (info === suspended) {
                            return suspended
                        }
                        details = info
                    }
                    1 -> {
                        result.throwOnFailure()
                        details = result.value
                    }
                    2 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null foreground info fails the step with the worker class name in the message.
                // For example: "Worker was marked important (MyWorker) but did not provide
                // ForegroundInfo".
                val foregroundInfo = details as androidx.work.ForegroundInfo?
                if (foregroundInfo == null) {
                    val message = listOf(
                        StringBuilder("Worker was marked important ("), spec.workerClassName,
                        ") but did not provide ForegroundInfo"
                    ).joinToString("")
                    throw IllegalStateException(message)
                }
                val tag = androidx.work.impl.utils.o_2.a
                androidx.work.Logger.get().debug(tag, "Updating notification for " + spec.workerClassName)
                val updater = secondary as androidx.work.impl.utils.q_2
                val appContext = captured as Context
                val workId = worker.parameters.id
                val executor: androidx.work.impl.utils.k = updater.a.a
                val update = androidx.work.impl.utils.p_2(updater, workId, foregroundInfo, appContext, 0)
                // The update for this work id is submitted on the updater's executor, and the
                // resulting future is awaited under label 2.
                val future = qh.FutureBuilder.build(androidx.media3.exoplayer.analytics.d_2(12, executor, update))
                label = 2
                // If the await completes without suspending, its value is returned at once.
                // Otherwise the value arrives later through the label 2 case.
                val awaited = (suspend { (future as com.google.common.util.concurrent.ListenableFuture<Any?>).await() }).startCoroutineUninterceptedOrReturn(this)
                if (awaited !== suspended) {
                    return awaited
                }
                return suspended
            }
            /**
             * A selector is opened and the interest queue is processed until processing ends. Then
             * the loop is closed down in order: mark closed, close the queue, clear the selector,
             * cancel the waiters, fail the handles still queued, and close the selector.
             */
            7 -> {
                var loop = captured as ch.SelectorLoop
                val selector: AbstractSelector
                val openedSelector: AbstractSelector
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // A null selector throws before the loop is changed in any way.
                        openedSelector = loop.provider.openSelector()
                            ?: throw IllegalStateException("openSelector() = null")
                        ch.SelectorLoop.setSelector(loop, openedSelector)
                        selector = openedSelector
                        try {
                            val queue = loop.interestQueue
                            // Three slots keep the selector and the loop, so that the label 1 case
                            // can restore all the locals after suspension.
                            auxiliary = openedSelector
                            primary = loop
                            secondary = openedSelector
                            label = 1
                            if (ch.SelectorLoop.process(loop, queue, openedSelector, this) === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> {
                        openedSelector = secondary as AbstractSelector
                        loop = primary as ch.SelectorLoop
                        selector = auxiliary as AbstractSelector
                        try {
                            result.throwOnFailure()
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var error: Throwable? = null
                try {
                    try {
                        // On failure, the waiters are first cancelled with the cause. The finally
                        // block then repeats the close with a null cause, so closing and
                        // cancellation run on every path.
                        if (failure != null) {
                            ch.SelectorLoop.markClosed(loop)
                            loop.interestQueue.close()
                            ch.SelectorLoop.cancelAllSuspensions(openedSelector, failure)
                        }
                    } finally {
                        ch.SelectorLoop.markClosed(loop)
                        loop.interestQueue.close()
                        ch.SelectorLoop.setSelector(loop, null)
                        ch.SelectorLoop.cancelAllSuspensions(openedSelector, null)
                    }
                    // Now that the queue is closed, poll drains what is left until it returns
                    // null. Each remaining handle is failed with a selector-closed exception.
                    while (true) {
                        val selectable = loop.interestQueue.poll() as ch.SelectableHandle? ?: break
                        ch.SelectorLoop.failSelectable(
                            selectable,
                            androidx.media3.common.l1_2("Failed to apply interest: selector closed", 0)
                        )
                    }
                } catch (t: Throwable) {
                    // A processing failure is not rethrown, and the branch returns Unit after
                    // cleanup. Only a throwable from the cleanup itself reaches the selector's
                    // close and is rethrown.
                    error = t
                    throw t
                } finally {
                    selector.closeFinally(error)
                }
                return Unit
            }
            24 -> return runHeaderPhase(result)
            28 -> return finishWorkerProgress(result)
            else -> {
                // The outcome starts as the suspension marker.
                var outcome: Any? = suspended
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val worker = auxiliary as ConstraintTrackingWorker
                        val delegate = primary as androidx.work.ListenableWorker
                        val constraints = secondary as androidx.media3.extractor.metadata.scte35.f_2
                        val spec = captured as WorkSpec
                        label = 1
                        val work = ConstraintTrackingWorker.e(worker, delegate, constraints, spec, this)
                        // Both paths leave the outcome equal to the result of the call, so
                        // whatever it returns, the marker or a final value, is passed on
                        // unchanged.
                        if (work !== outcome) {
                            outcome = work
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        // The value resumed after suspension is the worker's result and is
                        // returned as is.
                        outcome = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
