/*
 * Runs one of several short suspend bodies picked by an integer kind: a Compose interaction emit,
 * a live TV series timer, loading and then playing or offering to resume an item, an SMB share
 * call under a timeout, and a set of Jellyfin API queries. The invoke method copies the lambda
 * through create and then drives invokeSuspend, which starts the selected suspending call with
 * this object as its continuation. When that call later resumes, invokeSuspend runs again with
 * state 1 and picks up the result. The suppressions let the code reach members that are internal
 * elsewhere, such as Result.value and throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package coroutines2

import android.view.View
import android.widget.Toast
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.liveTvApi
import org.jellyfin.sdk.api.client.extensions.tvShowsApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.api.client.extensions.videosApi
import org.jellyfin.sdk.api.client.ApiClient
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
import org.jellyfin.sdk.api.operations.LibraryApi
import app.episodes.MediaVersionController
import episodes.ResumeChoiceHandler
import app.episodes.WarmupManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.intrinsics.CoroutineSingletons
import itemloading.ItemLoaders
import item.request.GetAdditionalPartsRequest
import item.request.GetSpecialsRequest
import item.request.GetTrailersRequest
import kotlin.jvm.internal.Reflection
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
import popups.Popups
import org.jellyfin.sdk.api.client.Response
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import smb.SmbShareLambda
import androidx.compose.material.SnackbarData
import kotlinx.coroutines.withTimeout
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that
 * [invokeSuspend] runs, [first] and [second] hold its arguments.
 */
class DispatchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume label of the state machine. It is 0 before the body starts and is set to 1 just
     * before the one suspending call. Any other value makes invokeSuspend throw, because each body
     * has a single suspension point.
     */
    @JvmField
    var state: Int = 0

    /**
     * Selects the body in invokeSuspend and the copying rule in create. It is fixed at
     * construction, so a copy made by create keeps the kind, except that kinds above 26 or below 0
     * become 27.
     */
    @JvmField
    val kind: Int

    /**
     * Captured argument, copied into every instance made by create. The bodies read it through the
     * local captured, and each kind casts it to its own type (an Interaction, a lazy ApiClient, a
     * View, a share path String or a request object). The mutable first field holds the other
     * argument; for kinds 25 and above it is the value passed to create.
     */
    @JvmField
    val second: Any?

    @JvmField
    var first: Any? = null

    /**
     * Leaves first null. create uses this form for kinds 25 and above and then stores the invoke
     * argument in first.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Copies both arguments. create uses this form for kinds 0 to 24, whose first argument is
     * fixed when the lambda is built rather than supplied at invoke time.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Called with the argument a and the caller's continuation b. It never runs the body on this
     * instance itself; it always runs it on a fresh copy from create, so each call gets its own
     * state starting at 0. For kinds 0 to 26 the body's return value, either a result or the
     * suspended marker, goes straight back to the caller.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            in 0..26 -> (create(a, b as Continuation<Any?>) as DispatchingSuspendLambda)
                .invokeSuspend(Result.success(Unit))

            else -> {
                (create(a, b as Continuation<Any?>) as DispatchingSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                // For kinds outside 0 to 26 the body's return value is discarded and the suspended
                // marker is returned, so the caller waits for the copy to resume b.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Builds the instance that actually runs. The state always starts at 0 because a new object is
     * made, and second is always carried over.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The parameter is shadowed with a cast so the constructors, which take
        // Continuation<Any?>, accept it.
        val completion = completion as Continuation<Any?>
        return when (kind) {
            // These kinds ignore value: first is copied from this instance, so whatever invoke
            // receives as a is dropped.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 ->
                DispatchingSuspendLambda(first, second, completion, kind)

            // The invoke argument becomes first, so each invocation of kinds 25 and 26 can work on
            // a different value while sharing second.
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
                // Any kind not listed, including negative ones, is normalised to 27. For example,
                // a lambda built with kind 40 yields a copy of kind 27.
                val lambda = DispatchingSuspendLambda(second, completion, 27)
                lambda.first = value
                lambda
            }
        }
    }

    /**
     * Called once with a Unit result to start the body, and once more with the suspended call's
     * outcome if that call did not finish at once. A failed outcome is rethrown by throwOnFailure
     * before any use of the value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Marker that a started call has suspended. Returning it tells the caller that the result
        // will arrive later through resumeWith.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Default return for bodies whose result is Unit (kinds 0 and 6). Kind 0 replaces it with
        // the marker when the emit suspends.
        var unit: Any? = Unit
        val captured = second
        // Read once at entry. Each branch below then tests it, so later writes to state do not
        // change which path the current invocation takes.
        val label = state
        when (kind) {
            // Emits the interaction from second into the interaction source in first. The call is
            // made only on the first pass; a resumed pass only checks for failure and returns
            // Unit.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed pass: the emit has finished, so any failure from it is thrown here
                    // and nothing else remains to do.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = first as MutableInteractionSource
                    val interaction = captured as Interaction
                    // State must become 1 before the call starts. If the call suspends and later
                    // resumes this continuation, invokeSuspend re-enters on the resumed branch
                    // instead of emitting a second time.
                    state = 1
                    // Runs the emit with this as its continuation. It returns the suspended marker
                    // if the emit has to wait, and returns directly otherwise.
                    if ((suspend { source.emit(interaction) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Creates a live TV series timer. second is a Lazy whose value is the ApiClient, so
            // the client is only obtained when this body runs; first is the SeriesTimerInfoDto
            // sent to the server.
            4 -> {
                // Starts as the marker so a suspended call returns it unchanged. A call that
                // finishes at once replaces it with the call's value, which is returned whole
                // rather than unwrapped.
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // The value delivered on resume is the createSeriesTimer result, which becomes
                    // this body's result.
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val liveTv = ((captured as Lazy<*>).value as ApiClient).liveTvApi
                    val timer = first as SeriesTimerInfoDto
                    state = 1
                    val created = (suspend { liveTv.createSeriesTimer(timer) }).startCoroutineUninterceptedOrReturn(this)
                    if (created != outcome) {
                        outcome = created
                    }
                }
                return outcome
            }

            // Loads the item for the FullDetailsFragment in first, then either reports an error,
            // starts playback, or shows a resume choice anchored at the View in second.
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
                    // On the first pass loaded is either the item or the marker. On resume it is
                    // taken from result instead, and both paths then meet at the cast below.
                    loaded = (suspend { ItemLoaders.loadItem(fragment) }).startCoroutineUninterceptedOrReturn(this)
                    // Returns before the cast, so the marker is never treated as an item.
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                // A null item, whether returned at once or on resume, leads to the error message;
                // nothing is played.
                val baseItemDto = loaded as BaseItemDto?
                if (baseItemDto == null) {
                    // The duration argument 1 is Toast.LENGTH_LONG.
                    Toast.makeText(
                        fragment.e0(),
                        fragment.getString(R.string.msg_video_playback_error),
                        1,
                    )
                        .show()
                } else {
                    val userData = baseItemDto.userData
                    // Plays directly only when user data exists and the saved position is exactly
                    // 0 ticks. An item with no user data, or with, say, 1200000 ticks saved, goes
                    // to the popup instead.
                    if (userData != null && userData.playbackPositionTicks == 0L) {
                        // Passes 0 and false through unchanged. In this branch the stored position
                        // is already 0.
                        fragment.playItem(baseItemDto, 0, false)
                    } else {
                        // The View is read from second only on this path, so kinds built without a
                        // View in second must never reach here.
                        val view = captured as View
                        // The ResumeChoiceHandler receives both the item and the fragment, so the
                        // choice made in the popup can act on that fragment.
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

            // Runs an SmbShareLambda for the DiskShare in first and the path String in second
            // under a time limit. The result of that lambda is returned unchanged.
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
                    // The null and 14 are passed as given; the meaning of 14 lies in
                    // SmbShareLambda.
                    val block = SmbShareLambda(
                        first as DiskShare,
                        captured as String,
                        null,
                        14,
                    )
                    state = 1
                    // withTimeout counts milliseconds, so the share work may run for at most 10
                    // seconds. Past that, a TimeoutCancellationException ends it and reaches the
                    // caller through the resumed result.
                    val value = (suspend { withTimeout(10000L, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    // The same pattern as kind 4: the marker is returned when the call suspends,
                    // and the call's value otherwise.
                    if (value != outcome) {
                        outcome = value
                    }
                }
                return outcome
            }

            // Fetches the additional parts of a video. The ApiClient is in first and the request
            // in second, and only the request's itemId is sent.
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
                    val videos = (first as ApiClient).videosApi
                    // The item id is read before the call starts, so later changes to the request
                    // object cannot affect a call already in flight.
                    val itemId = (captured as GetAdditionalPartsRequest).itemId
                    state = 1
                    // A suspended result returns the marker at once. A direct result falls through
                    // to the unwrapping below, just as a resumed one does.
                    response = (suspend { videos.getAdditionalPart(itemId) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                // Kinds 14 to 24 (except 23) return only the response content, so callers never
                // see the Response wrapper.
                return (response as Response<*>).content
            }

            // Latest media for a user. Each request field is passed by position, so the order must
            // match the getLatestMedia parameter list; two adjacent fields of the same type
            // swapped here would not be caught when the code is built.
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
                    val userLibrary = (first as ApiClient).userLibraryApi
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
                return (response as Response<*>).content
            }

            // Recommended live TV programs. All seventeen request fields go across by position in
            // the order getRecommendedPrograms declares them.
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
                    val liveTv = (first as ApiClient).liveTvApi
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
                return (response as Response<*>).content
            }

            // Recordings list. The request is spread over nineteen positional arguments, starting
            // with channelId and then userId, which must stay in the getRecordings order.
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
                    val liveTv = (first as ApiClient).liveTvApi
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
                return (response as Response<*>).content
            }

            // Next up episodes from the TV shows endpoint. The request fields are passed by
            // position, including the cutoff date and the resumable and rewatching flags.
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
                    val tvShows = (first as ApiClient).tvShowsApi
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
                return (response as Response<*>).content
            }

            // Items query. Unlike the neighbouring kinds, the GetItemsRequest object is passed
            // whole rather than spread into separate arguments.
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
                    val items = (first as ApiClient).itemsApi
                    val getItemsRequest = captured as GetItemsRequest
                    state = 1
                    response = (suspend { items.getItems(getItemsRequest) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as Response<*>).content
            }

            // Seasons of a series. seriesId comes first, then userId, followed by the remaining
            // request fields in getSeasons order.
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
                    val tvShows = (first as ApiClient).tvShowsApi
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
                return (response as Response<*>).content
            }

            // Similar items, taken from a LibraryApi that is fetched or created by hand rather
            // than through an extension property.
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
                    val session = first as ApiClient
                    // endpoint instances are cached per class on the session
                    val key = LibraryApi::class
                    val instances = session.apiInstances
                    // The first call on a session finds nothing, builds the endpoint and stores
                    // it. Later calls on that session reuse the stored one.
                    var endpoint = instances.get(key)
                    if (endpoint == null) {
                        endpoint = LibraryApi(session)
                        instances.put(key, endpoint)
                    }
                    // The cast assumes the map holds a LibraryApi under that key, which the store
                    // just above guarantees for entries it creates.
                    val library = endpoint as LibraryApi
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
                return (response as Response<*>).content
            }

            // Special features of an item. As with kind 14, only the itemId from the request is
            // sent.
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
                    val userLibrary = (first as ApiClient).userLibraryApi
                    val itemId = (captured as GetSpecialsRequest).itemId
                    state = 1
                    response = (suspend { userLibrary.getSpecialFeatures(itemId) }).startCoroutineUninterceptedOrReturn(this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                return (response as Response<*>).content
            }

            // Local trailers of the item whose id is taken from the GetTrailersRequest in second,
            // using the ApiClient in first.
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
                    val userLibrary = (first as ApiClient).userLibraryApi
                    val itemId = (captured as GetTrailersRequest).itemId
                    state = 1
                    // Unlike the kinds around it, this returns the call's value as is, without
                    // reading content from a Response.
                    val trailers = (suspend { userLibrary.getLocalTrailers(itemId) }).startCoroutineUninterceptedOrReturn(this)
                    // The marker passes through unchanged when the call suspends; a direct value
                    // replaces it.
                    if (trailers != outcome) {
                        outcome = trailers
                    }
                }
                return outcome
            }

            // Upcoming episodes from the TV shows endpoint, with the request fields passed by
            // position, as in kinds 15 to 20.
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
                    val tvShows = (first as ApiClient).tvShowsApi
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
                // The content of the response is returned both after a direct return and after a
                // resume, since both paths assign response.
                return (response as Response<*>).content
            }

            else -> throw IllegalArgumentException("DispatchingSuspendLambda has no body for kind " + kind)
        }
    }
}
