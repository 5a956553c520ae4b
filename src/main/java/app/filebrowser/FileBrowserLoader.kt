/*
 * Collects the file browser view model's flows into observers bound to the activity, with one
 * class holding eleven coroutine bodies selected by caseIndex. A caller invokes an instance with a
 * CoroutineScope and a completion. invoke copies the instance through create and starts runCase
 * with label 0, which picks a flow, sets label to 1 and starts collectLatest on this continuation.
 * If collection suspends, the marker returns to the caller. When collection ends, the runtime
 * resumes through invokeSuspend(Result), which reenters runCase at label 1 and returns Unit. The
 * suppressions let a public class extend the stdlib-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.filebrowser

import com.garretec.tv.ui.files.FileBrowserActivity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Coroutine bodies that collect the file browser view model's flows into the activity;
 * [caseIndex] selects which flow is collected.
 */
class FileBrowserLoader(
    val activity: FileBrowserActivity,
    completion: kotlin.coroutines.Continuation<kotlin.Unit>?,
    val caseIndex: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as kotlin.coroutines.Continuation<Any?>?),
    kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {

    /**
     * Resume point of the state machine: 0 means not started and 1 means collection was started.
     * runCase rejects any other value with IllegalStateException. Each instance has its own label,
     * which is why invoke runs a fresh copy instead of this instance.
     */
    var label = 0

    /**
     * Used as a two-argument function where p1 must be a CoroutineScope and p2 the completion, or
     * the casts throw ClassCastException. Each branch builds a copy through create and starts it
     * with Unit, so repeated invocations never share label. For example, caseIndex 12 yields a
     * copy with index 10, which still reaches the else branch of runCase.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as kotlinx.coroutines.CoroutineScope
        val completion = p2 as kotlin.coroutines.Continuation<kotlin.Unit>
        return when (caseIndex) {
            0 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            1 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            2 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            3 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            4 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            5 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            6 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            7 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            8 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            9 -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
            else -> (create(scope, completion) as FileBrowserLoader).invokeSuspend(kotlin.Unit)
        }
    }

    /**
     * Builds the new instance bound to the same activity, and the value argument is not read.
     * Indices 0 through 9 are kept and any other becomes 10, which runCase handles in its else
     * branch just as it would the original index.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion2 = completion as kotlin.coroutines.Continuation<kotlin.Unit>
        val activity = this.activity
        return when (caseIndex) {
            0 -> app.filebrowser.FileBrowserLoader(activity, completion2, 0)
            1 -> app.filebrowser.FileBrowserLoader(activity, completion2, 1)
            2 -> app.filebrowser.FileBrowserLoader(activity, completion2, 2)
            3 -> app.filebrowser.FileBrowserLoader(activity, completion2, 3)
            4 -> app.filebrowser.FileBrowserLoader(activity, completion2, 4)
            5 -> app.filebrowser.FileBrowserLoader(activity, completion2, 5)
            6 -> app.filebrowser.FileBrowserLoader(activity, completion2, 6)
            7 -> app.filebrowser.FileBrowserLoader(activity, completion2, 7)
            8 -> app.filebrowser.FileBrowserLoader(activity, completion2, 8)
            9 -> app.filebrowser.FileBrowserLoader(activity, completion2, 9)
            else -> app.filebrowser.FileBrowserLoader(activity, completion2, 10)
        }
    }

    /**
     * The coroutine runtime calls this once the collection started in runCase finishes. getOrThrow
     * rethrows a failed collection's exception here, and a successful value reaches runCase with
     * label already 1.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = runCase(result.getOrThrow())

    /**
     * invoke uses this start path, passing Unit directly rather than wrapping it in a Result.
     */
    fun invokeSuspend(result: Unit): Any? = runCase(result)

    /** collectLatest of flow into observer, started on this continuation; it may suspend. */
    @Suppress("UNCHECKED_CAST")
    private fun collectLatestInto(flow: Any?, observer: Any?): Any? =
        (suspend { (flow as Flow<Any?>).collectLatest(observer as suspend (Any?) -> Unit) })
            .startCoroutineUninterceptedOrReturn(this)

    /**
     * Pairs caseIndex with one flow: 0 loading, 1 error message, 2 refreshing, 4 path, 5 title, 6
     * display mode, 7 selected items, 8 scroll target, and any other index poster type. Cases 3
     * and 9 collect combined flows. Every case has the same two-state shape and returns either
     * COROUTINE_SUSPENDED or Unit.
     */
    fun runCase(result: Any?): Any? {
        val activity = this.activity
        when (caseIndex) {
            0 -> {
                // This marker is compared by identity to tell a suspended collection from one that
                // returned at once.
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // The start value goes through AppUtils.throwIfFailed before any view
                        // model flow is read.
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // The flow is read from the activity's view model only when the case
                        // starts, so the view model must be reachable from the activity by then.
                        val collector = this.activity.viewModel.loadingFlow
                        // The observer is created with a null completion and index 1, and
                        // collectLatest calls it once per loading value.
                        val observer = app.filebrowser.HunyuanServiceCollector(activity, null, 1)
                        // Setting label before starting means a later resume enters branch 1
                        // instead of restarting collection. If collection returns without
                        // suspending, control falls through to the return of Unit below.
                        label = 1
                        // collectLatest cancels the observer's unfinished run for an older value
                        // when a newer one arrives, so only the latest value is sure to be handled
                        // to the end.
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Reached when the runtime resumes after collection ends, and the check runs
                    // again on the value delivered then.
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Unit is the body's result whether collection finished synchronously or after a
                // resume.
                return kotlin.Unit
            }
            1 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        val collector = this.activity.viewModel.errorMessageFlow
                        // The same observer class also serves cases 3, 6, 7, 8 and the default,
                        // and only the index passed here tells them apart.
                        val observer = app.filebrowser.EpisodeListState(activity, null, 0)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            2 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        val collector = this.activity.viewModel.refreshingFlow
                        // This is the same observer class as case 0 but with index 0, collecting
                        // refreshingFlow instead of loadingFlow.
                        val observer = app.filebrowser.HunyuanServiceCollector(activity, null, 0)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            3 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Case 3 merges four view model flows instead of collecting a single one.
                        val flow1 = this.activity.viewModel.childItemsFlow
                        val flow2 = this.activity.viewModel.pathFlow
                        val flow3 = this.activity.viewModel.loadingFlow
                        val flow4 = this.activity.viewModel.errorMessageFlow
                        // Four flows feed one transform, and a single observer receives its
                        // output. The array order below (source, browser, service, episode) is the
                        // order handed to combine with the transform.
                        val transform = app.filebrowser.SourceMembershipCoroutine(5, null, 0)
                        // The casts widen the element types to Any? so the flows fit combine's
                        // untyped signature.
                        @Suppress("UNCHECKED_CAST")
                        val flows = arrayOf<Flow<Any?>>(
                            flow1 as Flow<Any?>, flow2 as Flow<Any?>,
                            flow3 as Flow<Any?>, flow4 as Flow<Any?>
                        )
                        // combine waits until each of the four flows has emitted once, then calls
                        // the transform with the latest value of each on every later emission. For
                        // example, while errorMessageFlow has not yet emitted, the observer
                        // receives nothing even if the other three have.
                        @Suppress("UNCHECKED_CAST")
                        val combined =
                            combine(flows[0], flows[1], flows[2], flows[3], transform as suspend (Any?, Any?, Any?, Any?) -> Any?)
                        // The observer receives the transform's output, one call per combined
                        // value.
                        val observer = app.filebrowser.EpisodeListState(activity, null, 1)
                        // As in the single-flow cases, label changes first so that a resume after
                        // the combined collection ends goes to branch 1.
                        label = 1
                        // A newer combination cancels the observer's unfinished work for the
                        // previous one.
                        if (collectLatestInto(combined, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            4 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Path values go to the observer with index 0, while cases 5 and 9 use the
                        // same class with indices 1 and 2.
                        val collector = this.activity.viewModel.pathFlow
                        val observer = app.filebrowser.FileBrowserActivityCoroutine(activity, null, 0)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            5 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Title values reach the observer with index 1.
                        val collector = this.activity.viewModel.titleFlow
                        val observer = app.filebrowser.FileBrowserActivityCoroutine(activity, null, 1)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            6 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Display mode values go to the observer with index 2.
                        val collector = this.activity.viewModel.displayModeFlow
                        val observer = app.filebrowser.EpisodeListState(activity, null, 2)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            7 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Selected items values go to the observer with index 3.
                        val collector = this.activity.viewModel.selectedItemsFlow
                        val observer = app.filebrowser.EpisodeListState(activity, null, 3)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            8 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Scroll target values go to the observer with index 4.
                        val collector = this.activity.viewModel.scrollTargetFlow
                        val observer = app.filebrowser.EpisodeListState(activity, null, 4)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            9 -> {
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Case 9 merges five flows. Loading, error message and path are also
                        // collected on their own by cases 0, 1 and 4, each in a separate
                        // coroutine.
                        val flow1 = this.activity.viewModel.contentReadyFlow
                        val flow2 = this.activity.viewModel.libraryScopesFlow
                        val flow3 = this.activity.viewModel.loadingFlow
                        val flow4 = this.activity.viewModel.errorMessageFlow
                        val flow5 = this.activity.viewModel.pathFlow
                        // Five flows are combined here, and the combination's output goes to
                        // FileBrowserActivityCoroutine with index 2. The array order is the order
                        // passed to combine.
                        val lambda = app.filebrowser.NoopSuspendLambda(null)
                        // These casts serve the same purpose as in case 3, only now with five
                        // elements.
                        @Suppress("UNCHECKED_CAST")
                        val flows = arrayOf<Flow<Any?>>(
                            flow1 as Flow<Any?>, flow2 as Flow<Any?>,
                            flow3 as Flow<Any?>, flow4 as Flow<Any?>,
                            flow5 as Flow<Any?>
                        )
                        // The combined flow emits only after all five flows have emitted. Each
                        // later emission from any of them produces a new set of latest values for
                        // the lambda, and its result is what the observer receives.
                        @Suppress("UNCHECKED_CAST")
                        val combined =
                            combine(flows[0], flows[1], flows[2], flows[3], flows[4], lambda as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)
                        // The observer with index 2 receives each combined result.
                        val observer = app.filebrowser.FileBrowserActivityCoroutine(activity, null, 2)
                        // Setting label before starting the collection sends a later resume to
                        // branch 1.
                        label = 1
                        // A new combined value cancels the observer's unfinished handling of the
                        // previous one.
                        if (collectLatestInto(combined, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // On resume, the delivered value is checked and the body ends with Unit.
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }
            else -> {
                // Any caseIndex outside 0 through 9 lands here, including the 10 that create
                // substitutes.
                val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        app.util2.AppUtils.throwIfFailed(result)
                        val resultNone = com.garretec.tv.ui.files.FileBrowserActivity.RESULT_NONE
                        // Poster type values go to the observer with index 5.
                        val collector = this.activity.viewModel.posterTypeFlow
                        val observer = app.filebrowser.EpisodeListState(activity, null, 5)
                        label = 1
                        if (collectLatestInto(collector, observer) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // On resume the delivered value is checked again, as in every other case.
                    1 -> app.util2.AppUtils.throwIfFailed(result)
                    else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Unit completes the body for the default case as well.
                return kotlin.Unit
            }
        }
    }
}
