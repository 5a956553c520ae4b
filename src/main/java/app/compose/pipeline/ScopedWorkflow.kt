/*
 * Drives a two-round flow over a DataSource, starting from a first timing handle and waiting on
 * DataHolder.Main for an outcome, then possibly waiting for a second handle within a timeout. Each
 * outcome launches a FilesViewModelTask whose variant number records which path was taken, tied to
 * the job started just before it. The flow then calls at most one of onTimeout, onStart or onStop.
 */
package app.compose.pipeline

import androidx.compose.foundation.text.selection.n0_2
import geometry.SizeSaver
import input.DataHolder
import input.DataSource
import input.TimingHandle
import jobs.JobTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun DataSource.scopedWorkflow(
    coroutineScope: CoroutineScope,
    step1: suspend (FilesViewModel, SizeSaver) -> Any?,
    onTimeout: ((SizeSaver) -> Unit)?,
    onStart: ((SizeSaver) -> Unit)?,
    onStop: (SizeSaver) -> Unit,
    sink0: FilesViewModel,
) {
    // First handle
    val timing = WorkflowSupport.startTiming(this, 3)
    timing.consume()
    // UNDISPATCHED runs the start task in the current thread up to its first suspension before the
    // code below continues.
    val startJob = coroutineScope.launch(
        start = CoroutineStart.UNDISPATCHED,
        block = FilesViewModelStartTask(sink0, 1),
    )
    // WorkflowSupport.NONE marks an absent step1, and a present one is launched with the first
    // handle.
    if (step1 !== WorkflowSupport.NONE) {
        WorkflowSupport.launchTimed(coroutineScope, startJob, TimedInvocation(step1, sink0, timing, 0))
    }

    val release: TimingHandle?
    if (onTimeout != null) {
        // AwaitReleased gives the handle to continue with, while AwaitCanceled leaves it null,
        // which later launches variant 3 and returns without any callback.
        when (val res = WorkflowSupport.awaitMain(this, DataHolder.Main)) {
            AwaitSuccess -> {
                onTimeout(SizeSaver(timing.position))
                WorkflowSupport.cleanup(this)
                WorkflowSupport.launchTimed(coroutineScope, startJob, FilesViewModelTask(sink0, 2))
                return
            }
            is AwaitReleased -> release = res.handle
            is AwaitCanceled -> release = null
        }
    } else {
        release = WorkflowSupport.switchMain(this, DataHolder.Main)
    }

    val releaseJob: Job
    // Variant 3 marks a canceled wait and variant 4 a release, and the release handle is consumed
    // before its task is launched.
    if (release == null) {
        releaseJob = WorkflowSupport.launchTimed(coroutineScope, startJob, FilesViewModelTask(sink0, 3))
    } else {
        release.consume()
        releaseJob = WorkflowSupport.launchTimed(coroutineScope, startJob, FilesViewModelTask(sink0, 4))
    }
    if (release == null) {
        return
    }
    // Without onStart no second handle is awaited, so a release goes straight to onStop with the
    // release position.
    if (onStart == null) {
        onStop(SizeSaver(release.position))
        return
    }

    // Wait for a second handle within the configured timeout
    val second = withTimeoutOrNull(viewConfiguration.a(), n0_2(release, null))
    if (second == null) {
        onStop(SizeSaver(release.position))
        return
    }
    val secondJob = coroutineScope.launch(
        start = CoroutineStart.UNDISPATCHED,
        block = JobTask(releaseJob, sink0, 20),
    )
    if (step1 !== WorkflowSupport.NONE) {
        WorkflowSupport.launchTimed(coroutineScope, secondJob, TimedInvocation(step1, sink0, second, 1))
    }

    val secondRelease: TimingHandle?
    if (onTimeout != null) {
        when (val res = WorkflowSupport.awaitMain(this, DataHolder.Main)) {
            AwaitSuccess -> {
                onTimeout(SizeSaver(second.position))
                WorkflowSupport.cleanup(this)
                WorkflowSupport.launchTimed(coroutineScope, secondJob, FilesViewModelTask(sink0, 7))
                return
            }
            is AwaitReleased -> secondRelease = res.handle
            is AwaitCanceled -> secondRelease = null
        }
    } else {
        secondRelease = WorkflowSupport.switchMain(this, DataHolder.Main)
    }

    // Only a released second handle reaches onStart. A canceled second wait launches variant 6 and
    // reports onStop with the first release's position, not the second handle's.
    if (secondRelease != null) {
        secondRelease.consume()
        WorkflowSupport.launchTimed(coroutineScope, secondJob, FilesViewModelTask(sink0, 5))
        onStart(SizeSaver(secondRelease.position))
        return
    }
    WorkflowSupport.launchTimed(coroutineScope, secondJob, FilesViewModelTask(sink0, 6))
    onStop(SizeSaver(release.position))
}
