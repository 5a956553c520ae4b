@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package coroutines2

import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.h_2
import androidx.lifecycle.j_2
import androidx.work.impl.z_2
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.liveTvApi
import org.jellyfin.sdk.api.client.extensions.tvShowsApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.api.client.extensions.videosApi
import org.jellyfin.sdk.api.client.ApiClient as ApiSession
import org.jellyfin.sdk.api.client.exception.ApiClientException as ApiClientError
import browse.CountingCollector
import browse.ItemHost
import kotlinx.coroutines.channels.ProducerScope
import com.hierynomus.smbj.share.DiskShare
import com.garretec.tv.R
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import detailsui.ApplyMapLambda
import org.jellyfin.sdk.api.operations.LibraryApi as LibraryEndpoints
import episodes.DetailsCallback
import episodes.DetailsPresenter
import episodes.ItemCallback
import episodes.ItemFetchLambda
import app.episodes.MediaVersionController
import episodes.ResumeChoiceHandler
import app.episodes.WarmupManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.HotFlow
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.intrinsics.CoroutineSingletons
import itemloading.ItemLoaders
import item.request.GetAdditionalPartsRequest
import item.request.GetSpecialsRequest
import item.request.GetTrailersRequest2
import kotlin.jvm.internal.Ref.IntRef as Counter
import jvminternal.Nulls
import kotlin.jvm.internal.Reflection
import localmedia.LocalFileRef
import logging.Logger
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest
import org.jellyfin.sdk.model.api.request.GetNextUpRequest
import org.jellyfin.sdk.model.api.request.GetRecommendedProgramsRequest
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest
import org.jellyfin.sdk.model.api.request.GetSeasonsRequest
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest
import org.jellyfin.sdk.model.api.request.GetUpcomingEpisodesRequest
import overlays.OverlayState
import popups.Popups
import org.jellyfin.sdk.api.client.Response as ApiResponse
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import smb.SmbShareLambda
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.MutableState as SnapshotMutableState
import kotlinx.coroutines.withTimeout
import kotlin.KotlinNothingValueException as UnreachableException
import workers.QueueDrainLambda
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that
 * [invokeSuspend] runs, [first] and [second] hold its arguments.
 */
class DispatchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 before the first run, then the number of the suspension point to resume
     * after. Each body sets it just before the call that may suspend.
     */
    @JvmField
    var state: Int = 0

    /**
     * Selects the body in invokeSuspend. Fixed at construction and carried over to every copy made
     * by create.
     */
    @JvmField
    val kind: Int

    /**
     * Argument captured at construction for every kind. The companion field first is either
     * captured as well (kinds 0 to 24) or filled from create's value (kinds 25 and up).
     */
    @JvmField
    val second: Any?

    @JvmField
    var first: Any? = null

    /**
     * Leaves first null. The kinds built this way (25 and up) get first from the value passed to
     * create.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Both arguments captured up front. Kinds 0 to 24 use this form, and create copies both fields
     * unchanged.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Each call builds a fresh copy through create and runs it from label 0, so one instance can
     * be invoked many times without sharing resume state.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            in 0..26 -> (create(a, b as Continuation<Any?>) as DispatchingSuspendLambda)
                .invokeSuspend(Result.success(Unit))

            else -> {
                (create(a, b as Continuation<Any?>) as DispatchingSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                // Kind 27 never finishes normally: its body either suspends or throws. Reporting
                // suspension here keeps callers from treating a returned value as its result.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Kinds 0 to 24 ignore value, because both arguments were captured earlier. The remaining
     * kinds treat value as their receiver and store it in first.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        return when (kind) {
            // A new instance is made rather than resetting this one, so a running copy keeps its
            // own state and fields.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 ->
                DispatchingSuspendLambda(first, second, completion, kind)

            25 -> {
                val lambda = DispatchingSuspendLambda(second, completion, 25)
                lambda.first = value
                lambda
            }

            26 -> {
                val lambda = DispatchingSuspendLambda(second, completion, 26)
                lambda.first = value
                lambda
            }

            else -> {
                // Every kind above 26 becomes 27, so they all run the same final body.
                val lambda = DispatchingSuspendLambda(second, completion, 27)
                lambda.first = value
                lambda
            }
        }
    }

    /**
     * State machine shared by all kinds. Label 0 starts the body. Label n resumes after suspension
     * point n, with result holding that call's outcome or failure. throwOnFailure rethrows a
     * failed result before anything else runs.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var unit: Any? = Unit
        val captured = second
        // Read once. The bodies compare against this copy while they write the new label into
        // state.
        val label = state
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        // Any label a body never sets means the coroutine was resumed without
                        // being started. The same check repeats in every kind.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = first as MutableInteractionSource
                    val interaction = captured as Interaction
                    state = 1
                    // Returns suspended only if emit actually suspended. Otherwise the body
                    // completes at once with Unit.
                    if ((suspend { source.emit(interaction) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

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

            4 -> {
                // The created timer, or the suspension marker, is returned as is. The comparison
                // just below amounts to returning created directly. Kinds 7, 8, 10 and 23 follow
                // the same pattern.
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val liveTv = ((captured as Lazy<*>).value as ApiSession).liveTvApi
                    val timer = first as SeriesTimerInfoDto
                    state = 1
                    val created = (suspend { liveTv.createSeriesTimer(timer) }).startCoroutineUninterceptedOrReturn(this)
                    if (created != outcome) {
                        outcome = created
                    }
                }
                return outcome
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

            6 -> {
                val fragment = first as FullDetailsFragment
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    state = 1
                    loaded = (suspend { ItemLoaders.loadItem(fragment) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val baseItemDto = loaded as BaseItemDto?
                if (baseItemDto == null) {
                    Toast.makeText(
                        fragment.e0(),
                        fragment.y(R.string.msg_video_playback_error),
                        1,
                    )
                        .show()
                } else {
                    val userData = baseItemDto.userData
                    // Only a known position of exactly 0 plays from the start without asking. A
                    // non-zero position or missing userData shows the resume choice instead.
                    if (userData != null && userData.playbackPositionTicks == 0L) {
                        fragment.startPlayback(baseItemDto, 0, false)
                    } else {
                        val view = captured as View
                        // The popup is anchored to the captured view, which must be a View for
                        // this kind.
                        Popups.show(
                            Popups.build(
                                fragment.e0(),
                                view,
                                ResumeChoiceHandler(baseItemDto, fragment),
                            ),
                        )
                    }
                }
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

            10 -> {
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val block = SmbShareLambda(
                        first as DiskShare,
                        captured as String,
                        null,
                        14,
                    )
                    state = 1
                    // The share operation gets a 10000 ms limit. Past that, withTimeout ends it
                    // instead of returning a value.
                    val value = (suspend { withTimeout(10000L, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (value != outcome) {
                        outcome = value
                    }
                }
                return outcome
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

            14 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val videos = (first as ApiSession).videosApi
                    val itemId = (captured as GetAdditionalPartsRequest).itemId
                    state = 1
                    response = (suspend { videos.getAdditionalPart(itemId) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                // Kinds 14 to 24 (except 23) return only the response content, so callers never
                // see the ApiResponse wrapper.
                return (response as ApiResponse<*>).content
            }

            15 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val userLibrary = (first as ApiSession).userLibraryApi
                    val getLatestMediaRequest = captured as GetLatestMediaRequest
                    state = 1
                    response = (suspend { userLibrary.getLatestMedia(
                        getLatestMediaRequest.userId,
                        getLatestMediaRequest.parentId,
                        getLatestMediaRequest.fields,
                        getLatestMediaRequest.includeItemTypes,
                        getLatestMediaRequest.isPlayed,
                        getLatestMediaRequest.enableImages,
                        getLatestMediaRequest.imageTypeLimit,
                        getLatestMediaRequest.enableImageTypes,
                        getLatestMediaRequest.enableUserData,
                        getLatestMediaRequest.limit,
                        getLatestMediaRequest.groupItems,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            16 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val liveTv = (first as ApiSession).liveTvApi
                    val getRecommendedProgramsRequest = captured as GetRecommendedProgramsRequest
                    state = 1
                    response = (suspend { liveTv.getRecommendedPrograms(
                        getRecommendedProgramsRequest.userId,
                        getRecommendedProgramsRequest.startIndex,
                        getRecommendedProgramsRequest.limit,
                        getRecommendedProgramsRequest.isAiring,
                        getRecommendedProgramsRequest.hasAired,
                        getRecommendedProgramsRequest.isSeries,
                        getRecommendedProgramsRequest.isMovie,
                        getRecommendedProgramsRequest.isNews,
                        getRecommendedProgramsRequest.isKids,
                        getRecommendedProgramsRequest.isSports,
                        getRecommendedProgramsRequest.enableImages,
                        getRecommendedProgramsRequest.imageTypeLimit,
                        getRecommendedProgramsRequest.enableImageTypes,
                        getRecommendedProgramsRequest.genreIds,
                        getRecommendedProgramsRequest.fields,
                        getRecommendedProgramsRequest.enableUserData,
                        getRecommendedProgramsRequest.enableTotalRecordCount,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            17 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val liveTv = (first as ApiSession).liveTvApi
                    val getRecordingsRequest = captured as GetRecordingsRequest
                    state = 1
                    response = (suspend { liveTv.getRecordings(
                        getRecordingsRequest.channelId,
                        getRecordingsRequest.userId,
                        getRecordingsRequest.startIndex,
                        getRecordingsRequest.limit,
                        getRecordingsRequest.status,
                        getRecordingsRequest.isInProgress,
                        getRecordingsRequest.seriesTimerId,
                        getRecordingsRequest.enableImages,
                        getRecordingsRequest.imageTypeLimit,
                        getRecordingsRequest.enableImageTypes,
                        getRecordingsRequest.fields,
                        getRecordingsRequest.enableUserData,
                        getRecordingsRequest.isMovie,
                        getRecordingsRequest.isSeries,
                        getRecordingsRequest.isKids,
                        getRecordingsRequest.isSports,
                        getRecordingsRequest.isNews,
                        getRecordingsRequest.isLibraryItem,
                        getRecordingsRequest.enableTotalRecordCount,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            18 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val tvShows = (first as ApiSession).tvShowsApi
                    val getNextUpRequest = captured as GetNextUpRequest
                    state = 1
                    response = (suspend { tvShows.getNextUp(
                        getNextUpRequest.userId,
                        getNextUpRequest.startIndex,
                        getNextUpRequest.limit,
                        getNextUpRequest.fields,
                        getNextUpRequest.seriesId,
                        getNextUpRequest.parentId,
                        getNextUpRequest.enableImages,
                        getNextUpRequest.imageTypeLimit,
                        getNextUpRequest.enableImageTypes,
                        getNextUpRequest.enableUserData,
                        getNextUpRequest.nextUpDateCutoff,
                        getNextUpRequest.enableTotalRecordCount,
                        getNextUpRequest.enableResumable,
                        getNextUpRequest.enableRewatching,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            19 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val items = (first as ApiSession).itemsApi
                    val getItemsRequest = captured as GetItemsRequest
                    state = 1
                    response = (suspend { items.getItems(getItemsRequest) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            20 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val tvShows = (first as ApiSession).tvShowsApi
                    val getSeasonsRequest = captured as GetSeasonsRequest
                    state = 1
                    response = (suspend { tvShows.getSeasons(
                        getSeasonsRequest.seriesId,
                        getSeasonsRequest.userId,
                        getSeasonsRequest.fields,
                        getSeasonsRequest.isSpecialSeason,
                        getSeasonsRequest.isMissing,
                        getSeasonsRequest.adjacentTo,
                        getSeasonsRequest.enableImages,
                        getSeasonsRequest.imageTypeLimit,
                        getSeasonsRequest.enableImageTypes,
                        getSeasonsRequest.enableUserData,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            21 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val session = first as ApiSession
                    // endpoint instances are cached per class on the session
                    val key = LibraryEndpoints::class
                    val instances = session.apiInstances
                    var endpoint = instances.get(key)
                    // Created on first use and stored under its class key, so later calls on the
                    // same session reuse one instance.
                    if (endpoint == null) {
                        endpoint = LibraryEndpoints(session)
                        instances.put(key, endpoint)
                    }
                    val library = endpoint as LibraryEndpoints
                    val getSimilarItemsRequest = captured as GetSimilarItemsRequest
                    state = 1
                    response = (suspend { library.getSimilarItems(
                        getSimilarItemsRequest.itemId,
                        getSimilarItemsRequest.excludeArtistIds,
                        getSimilarItemsRequest.userId,
                        getSimilarItemsRequest.limit,
                        getSimilarItemsRequest.fields,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            22 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val userLibrary = (first as ApiSession).userLibraryApi
                    val itemId = (captured as GetSpecialsRequest).itemId
                    state = 1
                    response = (suspend { userLibrary.getSpecialFeatures(itemId) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

            23 -> {
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val userLibrary = (first as ApiSession).userLibraryApi
                    val itemId = (captured as GetTrailersRequest2).itemId
                    state = 1
                    // Unlike the kinds around it, this returns the call's value as is, without
                    // reading content from an ApiResponse.
                    val trailers = (suspend { userLibrary.getLocalTrailers(itemId) }).startCoroutineUninterceptedOrReturn(this)
                    if (trailers != outcome) {
                        outcome = trailers
                    }
                }
                return outcome
            }

            24 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val tvShows = (first as ApiSession).tvShowsApi
                    val getUpcomingEpisodesRequest = captured as GetUpcomingEpisodesRequest
                    state = 1
                    response = (suspend { tvShows.getUpcomingEpisodes(
                        getUpcomingEpisodesRequest.userId,
                        getUpcomingEpisodesRequest.startIndex,
                        getUpcomingEpisodesRequest.limit,
                        getUpcomingEpisodesRequest.fields,
                        getUpcomingEpisodesRequest.parentId,
                        getUpcomingEpisodesRequest.enableImages,
                        getUpcomingEpisodesRequest.imageTypeLimit,
                        getUpcomingEpisodesRequest.enableImageTypes,
                        getUpcomingEpisodesRequest.enableUserData,
                    ) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as ApiResponse<*>).content
            }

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
        }
    }
}
