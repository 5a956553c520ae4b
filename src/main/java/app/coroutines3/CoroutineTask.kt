/*
 * Runs one of several short coroutine jobs as a two-argument suspend lambda. The job is chosen by
 * taskId and acts on subject. invoke builds a fresh instance through create and starts
 * invokeSuspend with a success result. Before each suspending call, invokeSuspend records a resume
 * point in label; if the call suspends, the later resume re-enters the matching branch. The jobs
 * are: feed a preferences flow to a skip-button collector, run a block on the main dispatcher,
 * flush logs and then prune old log files, collect and upload diagnostic logs while publishing UI
 * state, await a Deferred, or drain any flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines3

import android.content.Context
import com.garretec.tv.GarretecApplication
import app.diagnostics2.FileLogTree
import app.diagnostics2.flush
import diagnostics.CollectingLogs
import diagnostics.DiagnosticUploader
import diagnostics.LogCollector
import diagnostics.UploadingLogs
import org.slf4j.Logger
import settings.ui2.ErrorState
import settings.ui2.SettingsViewModel
import settings.ui2.UploadSuccessState
import app.segment.store.SkipButtonController
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Suspend lambda whose body is chosen by [taskId]; [subject] is the object that body works on.
 */
class CoroutineTask(
    val subject: Any?,
    completion: Continuation<Any?>?,
    val taskId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of this instance: 0 means not started, and 1 or 2 means waiting on the first or
     * second suspending call; any other value in a branch throws IllegalStateException.
     */
    var label = 0

    /**
     * p1 goes to create, which ignores it, so only the continuation p2 matters. Each call runs on
     * a new instance starting at label 0, so repeated invocations never share resume state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies subject and taskId into a new instance; label starts again at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CoroutineTask(subject, completion as Continuation<Any?>, taskId)
    }

    /**
     * Dispatches on taskId, then on label. Every branch passes the incoming result through
     * throwOnFailure before using it, both on first entry and after a resume. A branch returns
     * COROUTINE_SUSPENDED while it waits and returns its final value once it finishes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (taskId) {
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Task 1 requires a SkipButtonController subject, otherwise the cast
                        // throws ClassCastException; the collector is built with this owner.
                        val owner = subject as SkipButtonController
                        val flow = owner.preferences.repository
                        val collector = ag.SkipButtonUpdateCollector(5, owner)
                        label = 1
                        // label is set to 1 before collection starts, so a later resume lands in
                        // the branch that only rethrows a failure; if collection completes without
                        // suspending, control falls straight through to Unit.
                        if ((suspend { (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(collector as FlowCollector<Any?>) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val block = app.settings.CoroutineBlock(subject as app.session.SessionPlayer, null, 13)
                        label = 1
                        // The task waits until block has run on Dispatchers.Main, then finishes
                        // with Unit.
                        if ((suspend { withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The log cleanup below runs only after this call completes and the task
                        // resumes with label 1.
                        // The waited body (a merged lambda the tree lacks) is taken to be the log flush the
                        // app runs under a timeout elsewhere (LogHelper.isAvailable).
                        if ((suspend { withTimeoutOrNull(3000L) { FileLogTree.instance?.flush() } }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after the flush completes or the 3000 ms timeout expires, since
                // withTimeoutOrNull returns null instead of throwing; subject must be the
                // application object.
                val context: Context = subject as GarretecApplication
                val logDir = File(context.applicationContext.filesDir, "logs")
                if (logDir.exists()) {
                    // Delete log files not modified within the last day
                    val cutoff = System.currentTimeMillis() - 24 * 3600000L
                    // listFiles returns null when logs is not a readable directory, and then
                    // nothing is deleted.
                    val files = logDir.listFiles()
                    if (files != null) {
                        val expired = ArrayList<File>()
                        for (file in files) {
                            // With cutoff = now − 86,400,000 ms, a file last modified 25 hours ago
                            // falls below cutoff and is deleted, one modified 23 hours ago is
                            // kept; subdirectories are skipped by isFile.
                            if (file.isFile && file.lastModified() < cutoff) {
                                expired.add(file)
                            }
                        }
                        for (file in expired) {
                            // The boolean from delete is ignored, so a file that cannot be removed
                            // stays without any log entry.
                            file.delete()
                        }
                    }
                }
                Unit
            }

            18 -> {
                val viewModel = subject as SettingsViewModel
                val state = viewModel.uiState
                // A resume with label 2 skips the collection phase and takes result as the
                // uploader's Result; otherwise collection starts (label 0) or resumes (label 1)
                // first.
                val uploadResult: Any? = if (label == 2) {
                    result.throwOnFailure()
                    (result.value as Result<*>)
                } else {
                    val collected: Any? = when (label) {
                        0 -> {
                            result.throwOnFailure()
                            Timber.i("[DiagnosticLog] Upload requested")
                            state.value = CollectingLogs
                            label = 1
                            // Called with 12 and this task as continuation; its Result, wrapping
                            // the collected File, arrives either as this return value or through a
                            // resume at label 1.
                            val pending = (LogCollector::collectDiagnosticLogs as (LogCollector, Int, Continuation<Any?>) -> Any?)(viewModel.repository, 12, this)
                            if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            pending
                        }
                        1 -> {
                            result.throwOnFailure()
                            (result.value as Result<*>)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A non-null value from exceptionOrNull is handled as a collection failure. The flow
                    // stops there with UploadFailed, and the upload is never attempted.
                    val collectError = (collected as Result<*>).exceptionOrNull()
                    if (collectError != null) {
                        Timber.e(collectError, "[DiagnosticLog] Log collection failed")
                        state.value = ErrorState(collectError.message ?: "Log collection failed")
                        return Unit
                    }
                    // Reached only after collection succeeded, so getOrNull below yields the File
                    // passed to the uploader.
                    state.value = UploadingLogs
                    label = 2
                    val pending = (DiagnosticUploader::upload as (DiagnosticUploader, File, Continuation<Any?>) -> Any?)(viewModel.preferences, collected.getOrNull() as File, this)
                    if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    pending
                }
                // Example: an upload result of success("a.zip") sets UploadSuccessState("a.zip");
                // a failure whose message is null sets ErrorState("Upload failed").
                val uploadError = (uploadResult as Result<*>).exceptionOrNull()
                if (uploadError == null) {
                    val fileName = uploadResult.getOrNull() as String
                    Timber.i("[DiagnosticLog] Upload finished fileName=" + fileName)
                    state.value = UploadSuccessState(fileName)
                } else {
                    Timber.e(uploadError, "[DiagnosticLog] Upload failed")
                    state.value = ErrorState(uploadError.message ?: "Upload failed")
                }
                Unit
            }

            25 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The value of this when is returned as is: COROUTINE_SUSPENDED from await
                        // suspends the task, an already completed Deferred gives its value as the
                        // task result, and after a resume at label 1 the delivered value is
                        // returned.
                        label = 1
                        (kotlinx.coroutines.Deferred<*>::await as (kotlinx.coroutines.Deferred<*>, Continuation<Any?>) -> Any?)(subject as kotlinx.coroutines.Deferred<*>, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Every taskId not listed above treats subject as a Flow and runs until it
                        // completes, discarding all emitted values.
                        val flow = subject as kotlinx.coroutines.flow.Flow<*>
                        label = 1
                        // The flow is collected into NopCollector. The task ends with Unit once
                        // collection returns.
                        if ((kotlinx.coroutines.flow.Flow<*>::collect as (kotlinx.coroutines.flow.Flow<*>, kotlinx.coroutines.flow.FlowCollector<Any?>, Continuation<Any?>) -> Any?)(flow, kotlinx.coroutines.flow.internal.NopCollector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
