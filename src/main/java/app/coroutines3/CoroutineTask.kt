@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines3

import android.content.Context
import android.widget.Toast
import com.garretec.tv.R
import com.garretec.tv.GarretecApplication
import com.garretec.tv.ui.browsing.ByGenreFragment
import com.garretec.tv.ui.browsing.LocalBrowseFragment
import com.garretec.tv.ui.browsing.MainActivity
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import diagnostics.CollectingLogs
import diagnostics.DiagnosticUploader
import diagnostics.LogCollector
import diagnostics.UploadingLogs
import network.NetworkCheckViewModel
import network.NetworkSetupViewModel
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.SortOrder
import org.koin.java.KoinJavaComponent
import org.slf4j.Logger
import settings.ui2.ErrorState
import settings.ui2.SettingsViewModel
import settings.ui2.UploadSuccessState
import app.playback.PlaybackLauncher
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.repeatOnLifecycle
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
     * Resume point of the state machine. It is 0 on first entry and is set before each suspending
     * call, so that a later resume enters the matching branch. Any other value reaching a branch
     * throws IllegalStateException.
     */
    var label = 0

    /**
     * p1 is not used, because create ignores its value. p2 must be a Continuation, otherwise the
     * cast fails with ClassCastException. Each call runs a new instance starting from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance keeps subject and taskId and starts again at label 0.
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
                        val owner = subject as SkipButtonController
                        val flow = owner.preferences.repository
                        val collector = ag.c2_2(5, owner)
                        label = 1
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
                        if ((suspend { withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            4 -> {
                val viewModel = subject as NetworkSetupViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        viewModel.client = hd.b_2(viewModel.e(), o1.p_2(8), null, hf.q_2(25, viewModel))
                        val network = androidx.work.impl.z_2.M(viewModel.e())
                        // With no network, only errorMessage is set. Nothing suspends, label stays
                        // 0, and the task finishes with Unit.
                        if (network == null) {
                            viewModel.errorMessage.g("\u672a\u68c0\u6d4b\u5230\u7f51\u7edc\u8fde\u63a5\n\u8bf7\u68c0\u67e5 WiFi \u6216\u7f51\u7ebf")
                        } else {
                            val block = gd.v1_2(viewModel, network, null, 19)
                            label = 1
                            if ((suspend { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            5 -> {
                val viewModel = subject as NetworkCheckViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // This differs from task 4 only in the arguments to hd.b_2 and in the
                        // block id, 20 instead of 19.
                        viewModel.client = hd.b_2(viewModel.e(), hf.q_2(27, viewModel), null, null)
                        val network = androidx.work.impl.z_2.M(viewModel.e())
                        if (network == null) {
                            viewModel.errorMessage.g("\u672a\u68c0\u6d4b\u5230\u7f51\u7edc\u8fde\u63a5\n\u8bf7\u68c0\u67e5 WiFi \u6216\u7f51\u7ebf")
                        } else {
                            val block = gd.v1_2(viewModel, network, null, 20)
                            label = 1
                            if ((suspend { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            6 -> {
                val fragment = subject as ByGenreFragment
                val response: Any? = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val client = fragment.apiClient
                        // The client caches one API instance per class
                        val key = org.jellyfin.sdk.api.operations.GenresApi::class
                        val apis = client.a
                        // The first call creates the API and stores it under its class. Later
                        // calls reuse the stored instance.
                        var api = apis.get(key)
                        if (api == null) {
                            api = org.jellyfin.sdk.api.operations.GenresApi(client)
                            apis.put(key, api)
                        }
                        val genresApi = api as org.jellyfin.sdk.api.operations.GenresApi
                        // A null folder passes a null parentId.
                        val parentId = fragment.folder?.id
                        val sortBy = kotlin.collections.listOf(ItemSortBy.SORT_NAME)
                        label = 1
                        // The same empty value is passed for all five list arguments.
                        val empty = kotlin.collections.EmptyList
                        // label is set to 1 before this call, so a resume returns the response
                        // through branch 1.
                        val pending = genresApi.a(parentId, empty, empty, empty, empty, sortBy, empty, true, true, this)
                        if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        pending
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (response as org.jellyfin.sdk.api.client.Response<*>).content
            }

            7 -> {
                val fragment = subject as LocalBrowseFragment
                // error is only assigned when an Exception is thrown. Normal completion returns
                // Unit from inside the try, so it never reaches the logging and status text below.
                val error: Exception = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val videos = flow(a1.x_2(fragment.viewModel, null, 1) as suspend FlowCollector<Any?>.() -> Unit)
                            val flow = videos.flowOn(Dispatchers.IO)
                            val collector = m0.d0_2(fragment, null, 7)
                            label = 1
                            return if ((suspend { flow.collectLatest(collector as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> {
                        // An exception raised while handling the resumed result is caught and
                        // reported the same way as one thrown during setup.
                        try {
                            result.throwOnFailure()
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Timber.e(error, "Error scanning videos")
                // If statusText is null, the message is only logged.
                fragment.statusText?.text = "Error: " + error.message
                Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        Timber.i("MainActivity stopped")
                        val activity = subject as MainActivity
                        val service = activity.backgroundService
                        label = 1
                        service.c()
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            9 -> {
                val fragment = subject as SuggestedMoviesFragment
                val response: Any? = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val itemsApi = a.a_2.J(fragment.apiClient)
                        // The request asks for MOVIE items for the current user, sorted by
                        // DATE_PLAYED in DESCENDING order.
                        val userId = fragment.currentUser.id
                        val includeItemTypes = kotlin.collections.listOf(BaseItemKind.MOVIE)
                        val sortOrder = kotlin.collections.listOf(SortOrder.DESCENDING)
                        val sortBy = kotlin.collections.listOf(ItemSortBy.DATE_PLAYED)
                        label = 1
                        val pending = gv.q_2.c(
                            itemsApi, null, null, null, null, 8, true, null, sortOrder, userId, null, includeItemTypes,
                            null, null, null, sortBy, null, null, this, -1, -17005, 4194303
                        )
                        if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        pending
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (response as org.jellyfin.sdk.api.client.Response<*>).content
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The log cleanup below runs only after this call completes and the task
                        // resumes with label 1.
                        if ((suspend { withTimeoutOrNull(3000L, pg.u_2(2, null, 0) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val context: Context = subject as GarretecApplication
                val logDir = File(context.applicationContext.filesDir, "logs")
                if (logDir.exists()) {
                    // Delete log files not modified within the last day
                    val cutoff = System.currentTimeMillis() - 24 * 3600000L
                    // listFiles returns null when logDir is not a directory or cannot be read. In
                    // that case nothing is deleted.
                    val files = logDir.listFiles()
                    if (files != null) {
                        // Expired files are gathered first and deleted afterwards. The result of
                        // delete is ignored, so a file that cannot be removed is attempted again
                        // on the next run.
                        val expired = ArrayList<File>()
                        for (file in files) {
                            // isFile excludes subdirectories. lastModified returns 0 when it
                            // cannot be read, and 0 is below any positive cutoff, so such files
                            // are also selected.
                            if (file.isFile && file.lastModified() < cutoff) {
                                expired.add(file)
                            }
                        }
                        for (file in expired) {
                            file.delete()
                        }
                    }
                }
                Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The service is looked up by its class, with no further arguments.
                        val service = (subject as uv.a_2).c.d.a(ub.v_2::class, null, null) as ub.v_2
                        label = 1
                        service.c()
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The call's value is returned directly as the result of the task.
                        ud.c_2.a(subject as ud.c_2, "explicit", this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (v.a1_2.r1(subject as v.a1_2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            14 -> {
                val owner = subject as ve.q0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val first = owner.j.g
                        val second = owner.i.e
                        val transform = hf.h1_2(3, null, 1)
                        val collector = ve.z_2(owner, 0)
                        label = 1
                        // Both flows are passed together, combined through transform and sent to
                        // collector.
                        if ((suspend { combine(first, second, transform as suspend (Any?, Any?) -> Any?).collect(collector as FlowCollector<Any?>) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            15 -> {
                val fragment = subject as HomeFragment
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val sharedRef = vj.d0_2(0)
                        val lifecycleOwner = fragment.viewLifecycleOwner
                        val state = androidx.lifecycle.Lifecycle.State.RESUMED
                        val block = m0.d0_2(fragment, sharedRef, null, 26)
                        label = 1
                        if ((suspend { lifecycleOwner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        (subject as Function2<Any?, Any?, Any?>).invoke(6, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val owner = subject as we.l0_2
                        val flow = owner.b.p
                        val collector = oe.y1_2(owner, null, 8)
                        label = 1
                        if ((suspend { flow.collectLatest(collector as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            18 -> {
                val viewModel = subject as SettingsViewModel
                val state = viewModel.uiState
                // There are three resume points: 0 starts collection, 1 resumes after collectLogs,
                // and 2 resumes after upload. Label 2 skips the collection steps and goes straight
                // to handling the upload result.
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
                        // If the exception has no message, a fixed fallback text is used, so
                        // UploadFailed always gets a non-null string.
                        state.value = ErrorState(collectError.message ?: "Log collection failed")
                        return Unit
                    }
                    // State moves in a fixed order: CollectingLogs, then UploadingLogs, then
                    // UploadFinished or UploadFailed. Upload starts only after collection produced
                    // no error.
                    state.value = UploadingLogs
                    label = 2
                    val pending = (DiagnosticUploader::upload as (DiagnosticUploader, File, Continuation<Any?>) -> Any?)(viewModel.preferences, collected.getOrNull() as File, this)
                    if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    pending
                }
                val uploadError = (uploadResult as Result<*>).exceptionOrNull()
                if (uploadError == null) {
                    // A result with no error is treated as the uploaded file name and shown
                    // through UploadFinished.
                    val fileName = uploadResult.getOrNull() as String
                    Timber.i("[DiagnosticLog] Upload finished fileName=" + fileName)
                    state.value = UploadSuccessState(fileName)
                } else {
                    Timber.e(uploadError, "[DiagnosticLog] Upload failed")
                    state.value = ErrorState(uploadError.message ?: "Upload failed")
                }
                Unit
            }

            24 -> {
                val fragment = subject as FullDetailsFragment
                try {
                    val trailers: Any? = when (label) {
                        0 -> {
                            result.throwOnFailure()
                            val item = lazy(LazyThreadSafetyMode.SYNCHRONIZED, mg.a_2(fragment, 5))
                            val block = xe.y0_2(fragment, item, null, 1)
                            label = 1
                            val pending = (suspend { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                            if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            pending
                        }
                        1 -> {
                            result.throwOnFailure()
                            result.value
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val list = trailers as List<BaseItemDto>
                    // An empty list ends the task quietly, with no playback and no toast.
                    if (list.isEmpty()) {
                        return Unit
                    }
                    val launcher = KoinJavaComponent.get(PlaybackLauncher::class.java) as PlaybackLauncher
                    val context = fragment.requireContext()
                    // Playback starts from the first trailer, index 0.
                    launcher.launchAt(context, list, 0, false)
                } catch (e: ApiClientException) {
                    Timber.e(e, "Error retrieving trailers for playback")
                    // The user sees the playback error message for Toast.LENGTH_LONG.
                    Toast.makeText(fragment.e0(), fragment.getString(R.string.msg_video_playback_error), Toast.LENGTH_LONG)
                        .show()
                }
                Unit
            }

            25 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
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
