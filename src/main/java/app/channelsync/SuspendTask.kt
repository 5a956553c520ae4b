/*
 * Runs one of many unrelated suspending jobs over a small set of untyped slots, with the job
 * chosen by the integer caseId. A task is built with the constructor that matches its case.
 * invoke(receiver) then calls create, which copies the slots into a fresh task and stores the
 * receiver in savedValue for the cases whose body wants it, and runs invokeSuspend on that copy.
 * invokeSuspend dispatches by caseId to an inline block or to a private helper, and each branch
 * casts the slots back to the types it needs. A slot of the wrong type fails with
 * ClassCastException.
 */
package app.channelsync

import adapters.ItemRowSupport
import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import auth.ApiErrorState
import auth.AuthenticatedState
import auth.RequireSignInState
import auth.ServerInfo
import auth.ServerUnavailableState
import auth.SessionActivationFailedState
import auth.StoredUser
import browse.BrowsePage
import browse.Pan123Browser
import clients.EmbyClientFactory
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import danmaku.DanmakuLoading
import danmaku.DanmakuReady
import danmaku.DanmakuRepository
import danmaku.DanmakuSearchFailed
import danmaku.DanmakuSearchResults
import app.danmaku.DanmakuViewModel
import deletion.ItemDeletionState
import details.DeleteItemTask
import emby.EmbyClient
import files.RemoteEntry
import files.StorageType
import images.UserImages
import java.io.IOException
import java.nio.charset.Charset
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import locks.EpisodeLockRepository
import login.AuthenticationRepository
import mappers.ItemMapper
import navigation.HomeDestination
import navigation.NavigationController
import network.ResponseChecks
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.client.extensions.userApi
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.jellyfin.sdk.model.api.AuthenticationResult
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest
import org.jellyfin.sdk.model.api.request.GetRecommendedProgramsRequest
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest
import org.jellyfin.sdk.model.api.request.GetSeasonsRequest
import pan123model.OAuthSession
import pan123model.SessionRequest
import playback.VideoQuality
import playerui.EpisodeEntry
import playerui.EpisodePanelContent
import playerui.QualitySwitchSnapshot
import quality.ResolvedStream
import recommendations.LocalRecommendationTask
import recommendations.RecommendationService
import recommendations.SimilarItemsRepository
import repository.MediaLibraryRepository
import repository.Pan123Repository
import requests.ItemsQuery
import resume.EmbyResumeSync
import rows.ItemRowLoader
import rows.RowItemMapper
import rows.SeasonItemMapper
import scraping.ScrapeState
import similar.BackgroundTask
import similar.SimilarItemsTask
import sync.ResumeSyncTask
import tasks.JellyfinRequestTask
import tracks.TrackOverrides

/**
 * Each instance is one configured job; which of the five slots are filled, and with what type,
 * depends only on caseId and the constructor used for it.
 */
class SuspendTask {
    /**
     * Selects the branch in both create and invokeSuspend; 0 through 28 have their own branches,
     * and any other value is rebuilt as 29 by create and runs loadSeasons.
     */
    val caseId: Int
    /**
     * Read under different types by different cases, for example a Pan123Browser in case 2 and a
     * ScrapeState in case 3.
     */
    var savedFirst: Any? = null
    /**
     * Assigned by every constructor, so it never depends on create; case 9 reads a
     * LocalVideoPlayerFragment here and case 14 a list of MediaSourceEntity.
     */
    val savedSecond: Any?
    var savedThird: Any? = null
    /**
     * Like savedSecond, set by every constructor; it often holds the request, key or service a
     * case works on, such as the ItemsQuery in case 24.
     */
    val savedFourth: Any?
    var savedValue: Any? = null

    /**
     * Case 21 constructor; the slot order matches what attachViewTree reads back.
     */
    constructor(
        inputSession: androidx.compose.ui.platform.i3_2,
        onManagerCreated: Function1<Any?, Any?>?,
        autofillHolder: w0.b_2,
        autofillConfig: w0.v_2,
    ) {
        caseId = 21
        savedFirst = inputSession
        savedSecond = onManagerCreated
        savedThird = autofillHolder
        savedFourth = autofillConfig
    }

    /**
     * Used by cases 9, 14 and 15, which read only savedSecond and savedFourth, plus the receiver
     * as a scope in case 15.
     */
    constructor(second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        savedSecond = second
        savedFourth = fourth
    }

    /**
     * Parameters come as third, second, fourth, the same order in which create passes them, so a
     * copied task keeps each value in its own slot.
     */
    constructor(third: Any?, second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        savedThird = third
        savedSecond = second
        savedFourth = fourth
    }

    /**
     * Shared by cases 2, 3, 4, 6, 10 and 18; savedValue stays null until create fills it from the
     * receiver, and case 3 never reads it.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        savedFirst = first
        savedThird = third
        savedSecond = second
        savedFourth = fourth
    }

    /**
     * Cases 5, 8, 11, 12, 13, 16, 22 and 23 supply savedValue here, and create leaves it untouched
     * for them, so their receiver is dropped.
     */
    constructor(value: Any?, first: Any?, third: Any?, second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        savedValue = value
        savedFirst = first
        savedThird = third
        savedSecond = second
        savedFourth = fourth
    }

    constructor(
        pointerScope: m2.d0_2,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        pressState: PressGestureState,
    ) {
        caseId = 0
        savedFirst = pointerScope
        savedThird = onPress
        savedSecond = onTap
        savedFourth = pressState
    }

    /**
     * Case 19 stores the target in savedValue here, which is why create keeps that value instead
     * of replacing it with the receiver.
     */
    constructor(transitionState: v.a1_2, targetState: Any?, seekState: v.u1_2) {
        caseId = 19
        savedSecond = transitionState
        savedValue = targetState
        savedFourth = seekState
    }

    /**
     * Runs on a copy made by create, so the same configured task can be invoked again with a
     * different receiver without its own slots being replaced.
     */
    suspend fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend()

    /**
     * Builds a new task of the same case with the same slot values; the typed casts for cases 0,
     * 19 and 21 throw at this point if a slot holds the wrong type.
     */
    fun create(receiver: Any?): SuspendTask {
        val task = when (caseId) {
            0 -> SuspendTask(
                savedFirst as m2.d0_2,
                savedThird as Function3<Any?, Any?, Any?, Any?>,
                savedSecond as Function1<Any?, Any?>,
                savedFourth as PressGestureState,
            )
            // Three-slot cases; savedFirst and savedValue start out null in the copy.
            1, 7, 17, 20, 24, 25, 26, 27, 28 -> SuspendTask(savedThird, savedSecond, savedFourth, caseId)
            // savedValue is left for the receiver step below.
            2, 3, 4, 6, 10, 18 -> SuspendTask(savedFirst, savedThird, savedSecond, savedFourth, caseId)
            // All five slots carry over, including savedValue.
            5, 8, 11, 12, 13, 16, 22, 23 -> SuspendTask(savedValue, savedFirst, savedThird, savedSecond, savedFourth, caseId)
            // Only savedSecond and savedFourth carry over; case 15 then gets the receiver as its
            // scope.
            9, 14, 15 -> SuspendTask(savedSecond, savedFourth, caseId)
            19 -> SuspendTask(savedSecond as v.a1_2, savedValue, savedFourth as v.u1_2)
            21 -> SuspendTask(
                savedFirst as androidx.compose.ui.platform.i3_2,
                savedSecond as Function1<Any?, Any?>?,
                savedThird as w0.b_2,
                savedFourth as w0.v_2,
            )
            else -> SuspendTask(savedThird, savedSecond, savedFourth, 29)
        }
        // Only the cases whose body reads the receiver keep it.
        when (caseId) {
            // Trace: case 2 is not listed, so the receiver string becomes its page cursor; case 12
            // is listed, so the value it was built with survives the copy.
            3, 5, 7, 8, 9, 11, 12, 13, 14, 16, 19, 20, 22, 23 -> {}
            else -> task.savedValue = receiver
        }
        return task
    }

    /**
     * Must run on a task whose slots are already filled, normally the copy from create. Most
     * branches return Unit. Case 4 returns a Result holding an OAuthSession, case 6 a search
     * state, and cases 14 and 15 recommendation lists. Case 16 returns the similar-items result
     * and case 22 the sign-in result.
     */
    suspend fun invokeSuspend(): Any? {
        return when (caseId) {
            // Hands savedFirst and a TapGestureHandler, built from the callbacks and state plus
            // the receiver scope, to pr.e_2.j, and returns Unit whatever that call yields.
            0 -> {
                pr.e_2.j(
                    savedFirst as m2.d0_2,
                    TapGestureHandler(
                        savedValue as CoroutineScope,
                        savedThird as Function3<Any?, Any?, Any?, Any?>,
                        savedSecond as Function1<Any?, Any?>,
                        savedFourth as PressGestureState,
                        null,
                    ),
                )
                Unit
            }
            // Binds savedThird to the calling job for as long as the coroutineScope block below
            // runs; the finally block undoes every registration, even on failure or cancellation.
            1 -> {
                val callingJob = (savedValue as CoroutineScope).coroutineContext.job
                val recomposer = savedThird as b1.t3_2
                // All checks and the write of recomposer.d happen under the recomposer.c lock, so
                // two callers cannot both pass the already-running check.
                synchronized(recomposer.c) {
                    val closeCause = recomposer.e
                    // A stored close cause is rethrown as it is, ahead of the state checks.
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.u.value as b1.p3_2) <= b1.p3_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.d != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.d = callingJob
                    recomposer.D()
                }
                // The observer is added to o1.r_2.h under the o1.r_2.c lock and detached later
                // through unregisterObserver in the finally block.
                val applyObserver = ag.f_2(6, recomposer)
                o1.r_2.e(o1.r_2.a)
                synchronized(o1.r_2.c) {
                    o1.r_2.h = kotlin.collections.s_2.k0(applyObserver, o1.r_2.h as Collection<*>)
                }
                val unregisterObserver: o1.f_2 = androidx.activity.y_2(18, applyObserver)
                val info = recomposer.y
                // If add returns the same instance nothing changed and the loop stops; otherwise
                // it retries until compareAndSet installs the new value, re-reading after a lost
                // race.
                do {
                    val running = b1.t3_2.z.value as f1.i_2
                    val updated = running.add(info)
                } while (running !== updated && !b1.t3_2.z.compareAndSet(running, updated))
                try {
                    // The snapshot from recomposer.I is taken under the lock, and E is called on
                    // each entry outside it.
                    val knownCompositions = synchronized(recomposer.c) {
                        recomposer.I()
                    }
                    for (index in 0 until knownCompositions.size) {
                        (knownCompositions[index] as b1.s0_2).E()
                    }
                    // Suspends here until the block and all of its children finish.
                    coroutineScope(a1.c_2(savedSecond as b1.s3_2, savedFourth as b1.a2_2, null, 15))
                } finally {
                    unregisterObserver.a()
                    synchronized(recomposer.c) {
                        // Clears the job only if it still belongs to this call, so a job set by
                        // another run is never detached.
                        if (recomposer.d === callingJob) {
                            recomposer.d = null
                        }
                        recomposer.D()
                    }
                    // Same retry loop as above, this time removing info with G.
                    do {
                        val running = b1.t3_2.z.value as f1.i_2
                        val updated = running.G(info)
                    } while (running !== updated && !b1.t3_2.z.compareAndSet(running, updated))
                }
                Unit
            }
            // Lists one page of up to 100 entries after the receiver cursor and converts each file
            // to a RemoteEntry for the browser.
            2 -> {
                val parentFallback = savedFourth as String
                val browser = savedFirst as Pan123Browser
                val cursor = savedValue as String
                browser.repository.listFiles(savedThird as String, savedSecond as String, parentFallback, cursor, 100, false)
                    .map { page ->
                        val entries = page.files.map { file ->
                            val updatedAt = file.updatedAt
                            // Timestamps fall back in order: updatedAt, then createdAt, then 0. A
                            // blank or unparseable value counts as missing, so a file with a blank
                            // updatedAt and an unparseable createdAt gets 0.
                            val updatedMillis = if (updatedAt != null && !updatedAt.isBlank()) {
                                try {
                                    Instant.parse(updatedAt).toEpochMilli()
                                } catch (e: DateTimeParseException) {
                                    null
                                }
                            } else {
                                null
                            }
                            val modifiedAt = updatedMillis ?: run {
                                val createdAt = file.createdAt
                                val createdMillis = if (createdAt != null && !createdAt.isBlank()) {
                                    try {
                                        Instant.parse(createdAt).toEpochMilli()
                                    } catch (e: DateTimeParseException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                createdMillis ?: 0L
                            }
                            // A blank parentFileId is treated like a missing one and replaced by
                            // the folder id passed in.
                            val parentId = file.parentFileId?.takeIf { !it.isBlank() } ?: parentFallback
                            // etag is added only when present, while category and s3KeyFlag are
                            // always stored in their string forms.
                            val extras = buildMap {
                                val etag = file.etag
                                if (etag != null) {
                                    put("etag", etag)
                                }
                                put("category", file.category.toString())
                                put("s3KeyFlag", file.s3KeyFlag.toString())
                            }
                            // The filename fills both name fields.
                            RemoteEntry(
                                StorageType.PAN123,
                                file.fileId,
                                parentId,
                                file.filename,
                                file.filename,
                                file.isDirectory,
                                file.size,
                                modifiedAt,
                                file.contentHash,
                                extras,
                            )
                        }
                        // hasMore and nextCursor pass through unchanged, so the caller can request
                        // the next page with that cursor.
                        BrowsePage(entries, page.hasMore, page.nextCursor)
                    }
            }
            // Writes a scrape status for the path in savedSecond and the source in savedFourth,
            // guarding media that is already matched against failure states.
            3 -> {
                val sourceId = savedFourth as String
                val repository = savedThird as MediaLibraryRepository
                val database = repository.database
                val state = savedFirst as ScrapeState
                // A failure state never overwrites a row that already has a tmdbId; that row is
                // forced to SUCCESS and the request is only logged. Any other state, or a row
                // without a tmdbId, falls through to the timestamped update.
                if (state == ScrapeState.FAILED || state == ScrapeState.REASONING_FAILED) {
                    val media = repository.findByPath(savedSecond as String, sourceId)
                    if (media?.tmdbId != null) {
                        // Uses the stored localPath of the row that was found rather than the
                        // requested path, and the update variant without a timestamp.
                        database.mediaDao().updateScrapeStatus(media.localPath, sourceId, "SUCCESS")
                        timber.log.Timber.w(
                            "[ScrapeGuard] blocked failure status sourceId=%s path=%s tmdbId=%s requested=%s",
                            sourceId, media.localPath, media.tmdbId, state,
                        )
                        return Unit
                    }
                }
                database.mediaDao().updateScrapeStatusWithTimestamp(savedSecond as String, savedFourth as String, state.name)
                Unit
            }
            // Creates an OAuth session from the device name, device id and session key.
            // ResponseChecks.requireData throws on a failed response, and runCatching turns that
            // failure, or any other, into a failed Result for the caller.
            4 -> {
                val deviceId = savedThird as String
                val deviceName = savedFirst as String
                timber.log.Timber.i("[Pan123][OAuth] create session deviceName=%s deviceId=%s", deviceName, deviceId)
                val repository = savedSecond as Pan123Repository
                val sessionKey = savedFourth as String
                runCatching {
                    val session = ResponseChecks.requireData(
                        repository.api.createSession(SessionRequest(deviceName, deviceId, sessionKey)),
                    ) as OAuthSession
                    timber.log.Timber.i("[Pan123][OAuth] session created state=%s", kotlin.text.t_2.z1(8, session.state))
                    session
                }
            }
            // Inserts one EpisodeLockEntity; its constructor takes savedFirst, savedThird (an
            // Int), savedSecond and savedFourth in that order.
            5 -> {
                (savedValue as EpisodeLockRepository).dao.insert(
                    EpisodeLockEntity(savedFirst as String, savedThird as Int, savedSecond as String, savedFourth as String),
                )
                Unit
            }
            // Searches danmaku matches by keyword and the two optional Int filters taken from
            // savedThird and savedSecond.
            6 -> {
                val keyword = savedFirst as String
                val repository = savedValue as DanmakuRepository
                // A blank keyword throws before any search is made, carrying a user-facing
                // message.
                if (keyword.isBlank()) {
                    throw IllegalArgumentException("当前影片名称为空，请输入关键词搜索")
                }
                // getOrThrow rethrows the repository's search failure instead of turning it into a
                // state.
                val matches = repository.searchMatches(keyword, savedThird as Int?, savedSecond as Int?).getOrThrow() as List<*>
                // No matches gives a failure state with a message; otherwise the results are
                // paired with the view model's current match state list.
                if (matches.isEmpty()) {
                    DanmakuSearchFailed("未找到匹配的弹幕，请修改关键词或选择本地文件")
                } else {
                    DanmakuSearchResults(matches, (savedFourth as DanmakuViewModel).matchState.state.value as List<*>)
                }
            }
            // Probes which qualities the current source offers, resolving each candidate not yet
            // known and refreshing the quality UI after each one.
            7 -> {
                val sourceKey = savedFourth as String
                val fragment = savedSecond as LocalVideoPlayerFragment
                val probed = fragment.availableQualities
                try {
                    // A null access level counts as 0; only level 2 probes the full candidate
                    // list, and every other level probes P480 alone.
                    val level = (savedThird as ResolvedStream).accessLevel ?: 0
                    val candidates = if (level == 2) {
                        kotlin.collections.s_2.B0(VideoQuality.probeCandidates)
                    } else {
                        listOf(VideoQuality.P480)
                    }
                    for (quality in candidates) {
                        // Qualities already probed are skipped, so a repeated run resolves only
                        // new ones.
                        if (probed.contains(quality)) continue
                        val resolution = fragment.streamResolver.resolve(sourceKey, quality)
                        // The user moved to another source while probing.
                        if (fragment.currentPath != sourceKey) return Unit
                        val resolved = resolution as? ResolvedStream
                        // A quality counts as available only when the resolver returns exactly
                        // that quality; a different quality, or a result that is not a
                        // ResolvedStream, is logged as unavailable.
                        if (resolved?.quality == quality) {
                            probed.add(quality)
                        }
                        timber.log.Timber.i(
                            "[BaiduQuality] panel probe target=%s available=%s result=%s",
                            quality, resolved?.quality == quality, resolution.javaClass.simpleName,
                        )
                        fragment.updateQualityUi()
                    }
                    // Set only when the loop runs to its end; an early return for a changed source
                    // or a caught exception leaves it unset.
                    fragment.qualityProbeComplete = true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    timber.log.Timber.w("[BaiduQuality] panel probe stopped type=%s", e.javaClass.simpleName)
                } finally {
                    // The probing flag is cleared only while the same source is still current, so
                    // a probe for a newer source is left alone.
                    if (fragment.currentPath == sourceKey) {
                        fragment.isProbingQualities = false
                        fragment.updateQualityUi()
                    }
                }
                Unit
            }
            8 -> switchQualityManually()
            9 -> switchEpisode()
            // Forwards the five slots, with the receiver last, to hh.h_2.c and returns Unit.
            10 -> {
                hh.h_2.c(
                    savedFirst as hh.h_2,
                    savedThird as Flow<*>,
                    savedSecond as KSerializer<Any?>,
                    savedFourth as Charset,
                    savedValue as io.ktor.utils.io.f0_2,
                )
                Unit
            }
            // Collects a flow built from savedFirst into a collector over the four slots; the call
            // on selectionState in the finally block runs whether collection ends, fails or is
            // cancelled.
            11 -> {
                val selectionState = savedValue as m0.w0_2
                try {
                    b1.m_2.t(ag.s_2(savedFirst as b1.k2_2, 4)).collect(
                        gh.c_2(
                            selectionState,
                            savedThird as f3.d0_2,
                            savedSecond as androidx.compose.foundation.text.selection.r1_2,
                            savedFourth as f3.j_2,
                            1,
                        ),
                    )
                } finally {
                    m0.q0_2.o(selectionState)
                }
                Unit
            }
            // Chooses the rectangle to bring into view for the offset mapped from textValue.b.
            12 -> {
                val bringIntoView = savedValue as k0.a_2
                val textValue = savedFirst as f3.c0_2
                val textDelegate = (savedThird as m0.w0_2).a
                val textLayout = (savedSecond as m0.q1_2).a
                val offsetMapping = savedFourth as f3.v_2
                val offset = offsetMapping.l(b3.w0_2.e(textValue.b))
                // An offset inside the text uses its own bounds, while an offset at the end of
                // non-empty text uses the character before it, so length 5 with offset 5 gives the
                // bounds at 4. Offset 0 with no text builds a rectangle one unit wide at the
                // origin.
                val bounds = if (offset < textLayout.a.a.A.length) {
                    textLayout.b(offset)
                } else if (offset != 0) {
                    textLayout.b(offset - 1)
                } else {
                    val defaultSize = m0.g1_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
                    // The height comes from the low 32 bits of the packed size value.
                    x1.b_2(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
                }
                bringIntoView.a(bounds)
                Unit
            }
            // Passes request twice plus a Boolean that is true when savedFourth is non-null, and
            // returns the result of a().
            13 -> {
                val request = savedValue as f8.i_2
                x7.k(
                    request,
                    (savedFirst as o7.s_2).d.a,
                    0,
                    request,
                    savedThird as g8.i_2,
                    savedSecond as o7.h_2,
                    savedFourth != null,
                ).a()
            }
            14 -> fetchRecommendations()
            // Runs the local and Emby lookups concurrently in the receiver scope; each await
            // rethrows its own job's failure, so either lookup failing fails the whole case.
            15 -> {
                val service = savedSecond as RecommendationService
                val scope = savedValue as CoroutineScope
                val localRequest = scope.async(block = LocalRecommendationTask(service, null, 1))
                val embyRequest = scope.async(block = BackgroundTask(service, savedFourth as ArrayList<*>, null, 6))
                val localItems = localRequest.await() as List<*>
                val embyItems = embyRequest.await() as List<*>
                val mixed = kotlin.collections.s_2.x0(
                    kotlin.collections.e0_2.w(kotlin.collections.s_2.l0(localItems, embyItems)),
                    10,
                )
                timber.log.Timber.d("🎯 [Recommendation] Mixed: local=${localItems.size}, emby=${embyItems.size}, final=${mixed.size}")
                mixed
            }
            16 -> loadSimilarItems()
            17 -> activateSession()
            18 -> signIn()
            19 -> collectPlaybackState()
            20 -> resumeSync()
            21 -> attachViewTree()
            22 -> resolveMediaSource()
            23 -> deleteItem()
            24 -> loadBaseItems()
            25 -> loadLatestMedia()
            26 -> loadRecommendedPrograms()
            27 -> loadRecordings()
            28 -> loadItems()
            else -> loadSeasons()
        }
    }

    /**
     * Deletes the item on Dispatchers.IO, then records the deletion and leaves the details screen.
     */
    private suspend fun deleteItem(): Any? {
        val navigation = savedSecond as NavigationController
        val fragment = savedFirst as FullDetailsFragment
        val dto = savedValue as BaseItemDto
        timber.log.Timber.i("Deleting item ${dto.name} (id=${dto.id})")
        try {
            withContext(Dispatchers.IO, DeleteItemTask(savedFourth as ApiClient, dto, null, 0))
        } catch (e: ApiClientException) {
            timber.log.Timber.e(e, "Failed to delete item ${dto.name} (id=${dto.id})")
            Toast.makeText(fragment.context, fragment.getString(R.string.item_deletion_failed, dto.name), 1).show()
            return Unit
        }
        (savedThird as ItemDeletionState).lastDeletedItemId = dto.id
        // Reached only after a successful delete, with lastDeletedItemId already set; goes back
        // when there is history and otherwise navigates to HomeDestination.
        if (navigation.canGoBack()) {
            navigation.goBack()
        } else {
            navigation.navigate(HomeDestination)
        }
        // Toast length 1 is Toast.LENGTH_LONG.
        Toast.makeText(fragment.context, fragment.getString(R.string.item_deleted, dto.name), 1).show()
        return Unit
    }

    /**
     * The five loaders below share one shape and differ only in request type and row mapper: run
     * the request on Dispatchers.IO, fill the row, mark it empty when there are zero items, then
     * report.
     */
    private suspend fun loadBaseItems(): Any? {
        val loader = savedThird as ItemRowLoader
        val api = savedSecond as ApiClient
        val request = savedFourth as ItemsQuery
        // runCatching captures any throwable from the request or from filling the row, so
        // onLoadFinished always runs; the cast passes null on success and also for a throwable
        // that is not an Exception.
        val failure = runCatching {
            val result = withContext(Dispatchers.IO, JellyfinRequestTask(api, request, null, 4)) as BaseItemDtoQueryResult
            ItemRowSupport.setItems(loader, result.items, ItemMapper(28))
            // showEmpty runs after setItems, and only when the result has zero items.
            if (result.items.isEmpty()) loader.showEmpty()
        }.exceptionOrNull()
        loader.onLoadFinished(failure as? Exception)
        return Unit
    }

    /**
     * Latest media comes back as a plain list rather than a query result, so the list itself is
     * checked for emptiness.
     */
    private suspend fun loadLatestMedia(): Any? {
        val loader = savedThird as ItemRowLoader
        val api = savedSecond as ApiClient
        val request = savedFourth as GetLatestMediaRequest
        val failure = runCatching {
            val list = withContext(Dispatchers.IO, JellyfinRequestTask(api, request, null, 5)) as List<*>
            ItemRowSupport.setItems(loader, list, RowItemMapper(loader, 3))
            if (list.isEmpty()) loader.showEmpty()
        }.exceptionOrNull()
        loader.onLoadFinished(failure as? Exception)
        return Unit
    }

    /**
     * Same pattern, for recommended programs.
     */
    private suspend fun loadRecommendedPrograms(): Any? {
        val loader = savedThird as ItemRowLoader
        val api = savedSecond as ApiClient
        val request = savedFourth as GetRecommendedProgramsRequest
        val failure = runCatching {
            val result = withContext(Dispatchers.IO, JellyfinRequestTask(api, request, null, 6)) as BaseItemDtoQueryResult
            ItemRowSupport.setItems(loader, result.items, RowItemMapper(loader, 5))
            if (result.items.isEmpty()) loader.showEmpty()
        }.exceptionOrNull()
        loader.onLoadFinished(failure as? Exception)
        return Unit
    }

    /**
     * Same pattern, for recordings.
     */
    private suspend fun loadRecordings(): Any? {
        val loader = savedThird as ItemRowLoader
        val api = savedSecond as ApiClient
        val request = savedFourth as GetRecordingsRequest
        val failure = runCatching {
            val result = withContext(Dispatchers.IO, JellyfinRequestTask(api, request, null, 7)) as BaseItemDtoQueryResult
            ItemRowSupport.setItems(loader, result.items, RowItemMapper(loader, 6))
            if (result.items.isEmpty()) loader.showEmpty()
        }.exceptionOrNull()
        loader.onLoadFinished(failure as? Exception)
        return Unit
    }

    private suspend fun loadItems(): Any? {
        val loader = savedThird as ItemRowLoader
        val api = savedSecond as ApiClient
        val request = savedFourth as GetItemsRequest
        val failure = runCatching {
            val result = withContext(Dispatchers.IO, JellyfinRequestTask(api, request, null, 9)) as BaseItemDtoQueryResult
            ItemRowSupport.setItems(loader, result.items, RowItemMapper(loader, 9))
            if (result.items.isEmpty()) loader.showEmpty()
        }.exceptionOrNull()
        loader.onLoadFinished(failure as? Exception)
        return Unit
    }

    /**
     * Same pattern, for seasons, using a SeasonItemMapper instead of a RowItemMapper bound to the
     * loader.
     */
    private suspend fun loadSeasons(): Any? {
        val loader = savedThird as ItemRowLoader
        val api = savedSecond as ApiClient
        val request = savedFourth as GetSeasonsRequest
        val failure = runCatching {
            val result = withContext(Dispatchers.IO, JellyfinRequestTask(api, request, null, 10)) as BaseItemDtoQueryResult
            ItemRowSupport.setItems(loader, result.items, SeasonItemMapper(0, 0.toByte()))
            if (result.items.isEmpty()) loader.showEmpty()
        }.exceptionOrNull()
        loader.onLoadFinished(failure as? Exception)
        return Unit
    }

    /**
     * Switches playback to the quality in savedFirst for the source in savedSecond while keeping
     * position, play state and track choices; savedValue holds the stream now playing.
     */
    private suspend fun switchQualityManually(): Any? {
        val target = savedFirst as VideoQuality
        val sourceKey = savedSecond as String
        val player = savedFourth as Player
        val fragment = savedThird as LocalVideoPlayerFragment
        try {
            timber.log.Timber.i("[BaiduQuality] manual switch from=%s target=%s", (savedValue as ResolvedStream).quality, target)
            val resolution = fragment.streamResolver.resolve(sourceKey, target)
            val trackSelections = fragment.trackSelections
            // Ignore the result when playback moved to another source or player meanwhile.
            if (fragment.currentPath != sourceKey || fragment.player !== player) return Unit
            // Both failures below are thrown as IOException, so the catch block drops the target
            // quality and tries to restore the previous stream.
            val resolved = resolution as? ResolvedStream ?: throw IOException("Quality resolution failed")
            if (resolved.quality != target) throw IOException("Quality permission changed")
            // Without a current media item there is nothing to switch; the finally block still
            // refreshes the UI.
            val mediaItem = player.currentMediaItem ?: return Unit
            // The current track overrides are merged into trackSelections before it is
            // snapshotted, so the new stream starts with the same choices.
            trackSelections.putAll(TrackOverrides.capture(player.currentTracks))
            val previous = savedValue as ResolvedStream
            var position = player.currentPosition
            // A negative position is clamped to 0 before it is stored and reused.
            if (position < 0L) {
                position = 0L
            }
            val playWhenReady = player.playWhenReady
            val parameters = player.trackSelectionParameters
            val snapshot = kotlin.collections.f0_2.M(trackSelections)
            // Stored before any playback change, so the catch block can hand it to
            // restoreQualitySwitch.
            fragment.pendingQualitySwitch = QualitySwitchSnapshot(previous, mediaItem, position, playWhenReady, parameters, snapshot)
            fragment.lastTrackSelections = snapshot
            // Track type 3 is C.TRACK_TYPE_TEXT in Media3; an existing text override, or text
            // tracks being disabled, marks subtitles as configured.
            if (snapshot.containsKey(3) || parameters.disabledTrackTypes.contains(3)) {
                fragment.subtitlesConfigured = true
            }
            fragment.qualityFallbackTried = false
            // Every target except ORIGINAL is treated as transcoded.
            fragment.isTranscodedQuality = target != VideoQuality.ORIGINAL
            fragment.qualityRetryCount = 0
            val engine = fragment.playerEngine
            // A player that is not an ExoPlayer, or ORIGINAL on an external engine, gets a full
            // restart instead of an in-place media item swap. The pending snapshot is cleared
            // first, so nothing is left to restore.
            if (engine != null && (player !is ExoPlayer || target == VideoQuality.ORIGINAL && engine.isExternalEngine())) {
                fragment.pendingQualitySwitch = null
                fragment.restartWithQuality(resolved, position, playWhenReady)
                fragment.isSwitchingQuality = false
                fragment.updateQualityUi()
                return Unit
            }
            // Transcoded qualities play as HLS, while for ORIGINAL the MIME type is left null.
            val switchedItem = mediaItem.buildUpon()
                .setUri(resolved.url)
                .setMimeType(if (target != VideoQuality.ORIGINAL) "application/x-mpegURL" else null)
                .build()
            fragment.prepareQualitySwitch(resolved, switchedItem, position, playWhenReady, parameters.buildUpon().c().build())
            timber.log.Timber.i(
                "[BaiduQuality] manual prepared target=%s position=%d playWhenReady=%s subtitles=%d",
                target, position, playWhenReady, switchedItem.localConfiguration?.subtitleConfigurations?.size ?: 0,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            timber.log.Timber.w("[BaiduQuality] manual switch failed target=%s type=%s", target, e.javaClass.simpleName)
            // Recovery touches the fragment only while the same source and player are active. The
            // target is removed from availableQualities, and a short toast appears when restoring
            // the snapshot fails.
            if (fragment.currentPath == sourceKey && fragment.player === player) {
                fragment.availableQualities.remove(target)
                if (!fragment.restoreQualitySwitch(fragment.pendingQualitySwitch)) {
                    Toast.makeText(fragment.requireContext(), "切换失败，保留当前画质", 0).show()
                }
            }
        } finally {
            if (fragment.currentPath == sourceKey && fragment.player === player) {
                // isSwitchingQuality is cleared only when no switch is pending, so a prepared
                // switch keeps the flag set.
                if (fragment.pendingQualitySwitch == null) {
                    fragment.isSwitchingQuality = false
                }
                fragment.updateQualityUi()
            }
        }
        return Unit
    }

    /**
     * Switches the player to another episode chosen in the episode panel, rolling back to the
     * previous episode if anything fails after the old session has been reset.
     */
    private suspend fun switchEpisode(): Any? {
        val fragment = savedSecond as LocalVideoPlayerFragment
        val target = savedFourth as EpisodeEntry
        // The mutex lets only one switch run at a time; because withLock is inline, each return
        // Unit below leaves the function and releases the lock.
        fragment.episodeSwitchMutex.withLock {
            val current = fragment.episodePanelState
            // Nothing happens when the panel has no content, a switch is already marked, or the
            // target is the episode already playing.
            if (current !is EpisodePanelContent) return Unit
            if (current.isSwitching) return Unit
            val path = target.path
            val season = target.seasonNumber
            val sourceId = target.sourceId
            if (path == current.currentPath) return Unit
            // Everything needed to restore the previous episode is captured before any state
            // changes.
            val previousPath = fragment.currentPath
            val previousSourceId = fragment.currentSourceId
            val previousSourceToken = fragment.currentSourceToken
            val previousTitle = fragment.currentTitle
            val activePlayer = fragment.player
            // A negative player position counts as 0, and a missing or non-positive duration
            // becomes 0.
            val previousPosition = if (activePlayer != null) {
                val position = activePlayer.currentPosition
                if (position < 0L) 0L else position
            } else {
                0L
            }
            val previousDuration = fragment.player?.duration?.takeIf { it > 0L } ?: 0L
            val danmakuState = fragment.danmakuViewModel.status.state.value
            // Danmaku is reloaded for the new episode only when it was ready or loading for the
            // old one.
            val danmakuActive = danmakuState is DanmakuReady || danmakuState is DanmakuLoading
            // Once the old session is reset, a failure has to restart the previous episode.
            var playbackRestarted = false
            try {
                // The panel is marked as switching first, which also makes a second switch stop at
                // the isSwitching check.
                val switching = current.copy(isSwitching = true)
                fragment.episodePanelState = switching
                fragment.episodePanel?.render(switching)
                timber.log.Timber.i(
                    "[EpisodeVersions] panel switch S%sE%s path=%s sourceId=%s sourceType=%s",
                    season, target.episodeNumber, path, sourceId, target.sourceType,
                )
                // Progress is saved before the player is released.
                fragment.savePlaybackProgress("switch_episode")
                fragment.releasePlayback("switch_episode")
                fragment.currentPath = path
                fragment.currentSourceId = if (sourceId.isBlank() || path.startsWith("emby://")) null else sourceId
                fragment.currentSourceToken = null
                fragment.currentTitle = fragment.buildEpisodeTitle(target)
                fragment.titleView?.text = fragment.currentTitle
                fragment.resumePositionMs = 0L
                fragment.pendingResume = null
                fragment.subtitlesConfigured = false
                fragment.episodePanel?.reset()
                fragment.episodeOverlay?.dismiss()
                fragment.danmakuViewModel.reset()
                // After this reset the previous session is gone, which is why playbackRestarted is
                // set right after it.
                fragment.resetPlaybackSession("switch_episode")
                playbackRestarted = true
                fragment.initializePlayer(target.path, false, false)
                if (danmakuActive) {
                    fragment.reloadDanmaku()
                }
                // Milliseconds become ticks at 10,000 per ms, so 60,000 ms becomes 600,000,000
                // ticks.
                val positionTicks = previousPosition * 10000L
                val durationTicks = previousDuration * 10000L
                var updatedState = fragment.episodePanelState
                val content = updatedState as? EpisodePanelContent
                if (content != null) {
                    // Only the episode just left gets updated progress, and only with a positive
                    // position. It counts as played past 90% of its runtime, so a runtime of
                    // 1,000,000,000 ticks needs more than 900,000,000.
                    val episodes = content.episodes.map { episode ->
                        if (episode.path == previousPath && positionTicks > 0L) {
                            // The player's duration wins when it is known; otherwise the episode's
                            // stored runtime is used.
                            val runtimeTicks = durationTicks.takeIf { it > 0L } ?: episode.runtimeTicks
                            episode.copy(
                                isPlayed = runtimeTicks > 0L && positionTicks > runtimeTicks * 0.9,
                                positionTicks = positionTicks,
                                runtimeTicks = runtimeTicks,
                            )
                        } else {
                            episode
                        }
                    }
                    // Built from the panel state read again after initializePlayer rather than
                    // from current, with the switching mark cleared.
                    updatedState = content.copy(
                        episodes = episodes,
                        currentPath = target.path,
                        currentSeason = season,
                        isSwitching = false,
                    )
                }
                fragment.episodePanelState = updatedState
                fragment.episodePanel?.render(updatedState)
                timber.log.Timber.i("[EpisodePanel] Switch complete: $path")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                timber.log.Timber.e(e, "[EpisodePanel] Failed to switch episode, rolling back to $previousPath")
                if (previousPath != null) {
                    fragment.currentPath = previousPath
                    fragment.currentSourceId = previousSourceId
                    fragment.currentSourceToken = previousSourceToken
                    fragment.currentTitle = previousTitle
                    fragment.titleView?.text = previousTitle
                    // The old episode is restarted only if its session was already reset, resuming
                    // at the saved position; a failure of that restart is logged, not thrown.
                    if (playbackRestarted) {
                        fragment.resetPlaybackSession("episode_rollback")
                        fragment.resumePositionMs = previousPosition
                        val rollbackError = runCatching {
                            fragment.initializePlayer(previousPath, false, false)
                        }.exceptionOrNull()
                        if (rollbackError != null) {
                            timber.log.Timber.e(rollbackError, "[EpisodePanel] rollback re-init failed path=$previousPath")
                        }
                    }
                }
                // The switching mark is always cleared, so the panel accepts a new switch.
                val state = fragment.episodePanelState
                if (state is EpisodePanelContent) {
                    val idle = state.copy(isSwitching = false)
                    fragment.episodePanelState = idle
                    fragment.episodePanel?.render(idle)
                }
                val context = fragment.context
                // The toast is skipped when the fragment has no context.
                if (context != null) {
                    Toast.makeText(context, R.string.player_episode_switch_failed, 0).show()
                }
            }
        }
        return Unit
    }

    /**
     * Creates an Emby client for the entity's base URL and id plus the string in savedThird, signs
     * in with savedSecond and savedFourth, and returns the sign-in result; errors propagate.
     */
    private suspend fun resolveMediaSource(): Any? {
        val entity = savedFirst as MediaSourceEntity
        val client = (savedValue as EmbyClientFactory).create(entity.baseUrl, savedThird as String, entity.id) as EmbyClient
        return client.signIn(savedSecond as String, savedFourth as String)
    }

    /**
     * Collects up to 10 items from each Emby source in list order; a failing source is logged and
     * skipped, so the others still contribute.
     */
    private suspend fun fetchRecommendations(): Any? {
        val items = ArrayList<Any?>()
        for (entity in savedSecond as ArrayList<MediaSourceEntity>) {
            try {
                val found = (savedFourth as RecommendationService).fetchFromEmby(entity, 10) as List<*>
                items.addAll(found)
                timber.log.Timber.d("🎯 [Recommendation] Emby[${entity.name}]: found ${found.size} items")
            } catch (e: Exception) {
                timber.log.Timber.e(e, "🎯 [Recommendation] Emby[${entity.name}] fetch failed")
            }
        }
        // The collected items go through e0_2.w and then s_2.x0 with 10, the same final step case
        // 15 applies to its combined list.
        return kotlin.collections.s_2.x0(kotlin.collections.e0_2.w(items), 10)
    }

    /**
     * With a title it runs SimilarItemsTask; without one it runs the other lookup, using the list
     * logged as genres. Both run on Dispatchers.IO, and their result is returned.
     */
    private suspend fun loadSimilarItems(): Any? {
        val path = savedValue as String
        val source = savedFourth as SimilarItemsRepository
        timber.log.Timber.d("[DetailSimilar] source=LOCAL path=$path tmdbId=${savedFirst as Int?} genres=${savedThird as List<*>}")
        val title = savedSecond as String?
        return if (title != null) {
            withContext(Dispatchers.IO, SimilarItemsTask(source, path, title, savedFirst as Int?, null))
        } else {
            withContext(
                Dispatchers.IO,
                androidx.compose.ui.platform.h4_2(savedThird as List<*>, source, path, savedFirst as Int?, null, 7),
            )
        }
    }

    /**
     * Turns an authentication result into a stored active session and emits the resulting state to
     * the receiver collector.
     */
    private suspend fun activateSession(): Any? {
        val repository = savedFourth as AuthenticationRepository
        val result = savedThird as AuthenticationResult
        val server = savedSecond as ServerInfo
        val collector = savedValue as FlowCollector<Any?>
        val accessToken = result.accessToken
        // A missing token or a missing user both ask for sign-in again without saving anything.
        if (accessToken == null) {
            collector.emit(RequireSignInState)
            return Unit
        }
        val user = result.user
        if (user == null) {
            collector.emit(RequireSignInState)
            return Unit
        }
        // user.name!! throws when the server sent no name.
        val storedUser = StoredUser(
            user.id,
            server.id,
            user.name!!,
            result.accessToken,
            UserImages.primaryImageOf(user)?.tag,
            Instant.now().toEpochMilli(),
        )
        // The user is saved before activation, so it stays stored even when activation fails.
        repository.saveUser(server, user, accessToken)
        if (repository.setActiveSession(storedUser, server)) {
            collector.emit(AuthenticatedState)
        } else {
            timber.log.Timber.w("Failed to set active session after authenticating")
            // An unsupported server version gets its own failure state carrying the server;
            // otherwise the user is asked to sign in again.
            if (!server.isVersionSupported) {
                collector.emit(SessionActivationFailedState(server))
            } else {
                collector.emit(RequireSignInState)
            }
        }
        return Unit
    }

    /**
     * Authenticates by name and password against the server in savedThird, then hands the result
     * to case 17.
     */
    private suspend fun signIn(): Any? {
        val server = savedThird as ServerInfo
        val repository = savedFirst as AuthenticationRepository
        val username = savedSecond as String
        val collector = savedValue as FlowCollector<Any?>
        val api = zu.a_2.a(repository.jellyfin, server.address, pr.e_2.r(repository.deviceInfo, username), null, 22)
        // The first matching catch clause wins: bv.f_2 leads to ServerUnavailableState and any
        // other ApiClientException to ApiErrorState, and either ends the flow here.
        val result = try {
            api.userApi.authenticateUserByName(AuthenticateUserByName(username, savedFourth as String)).content
        } catch (e: bv.f_2) {
            timber.log.Timber.e(e, "Failed to connect to server trying to sign in $username")
            collector.emit(ServerUnavailableState)
            return Unit
        } catch (e: ApiClientException) {
            timber.log.Timber.e(e, "Unable to sign in as $username")
            collector.emit(ApiErrorState(e))
            return Unit
        }
        // Case 17 gets result, server and repository in savedThird, savedSecond and savedFourth,
        // and invoke passes the flow collector as its receiver. flowOn runs that work on
        // Dispatchers.IO while its emissions reach this collector.
        collector.emitAll(
            flow<Any?> { SuspendTask(result, server, repository, 17).invoke(this) }.flowOn(Dispatchers.IO),
        )
        return Unit
    }

    /**
     * Moves the transition toward the target in savedValue and sets up a continuing animation from
     * the current fraction.
     */
    private suspend fun collectPlaybackState(): Any? {
        val seekState = savedFourth as v.u1_2
        val targetState = savedValue
        val transitionState = savedSecond as v.a1_2
        val currentState = transitionState.A.value
        // Only a changed target resets the seek state to zero and records the new target.
        if (targetState != currentState) {
            v.a1_2.q1(transitionState)
            transitionState.z1(0.0f)
            seekState.q(targetState)
            seekState.o(0L)
            transitionState.l1(currentState)
            transitionState.A.value = targetState
        }
        val composedState = transitionState.I.withLock {
            transitionState.C
        }
        if (targetState != composedState) {
            if (transitionState.K == Long.MIN_VALUE) {
                b1.c2_2.a(coroutineContext).Z0(transitionState.N)
            } else {
                transitionState.u1()
            }
            v.a1_2.t1(transitionState)
        }
        val fraction = transitionState.G
        // Returns early when the target already matches transitionState.B.value, skipping the
        // closing calls below.
        if (transitionState.B.value == targetState) return Unit
        // Below a fraction of 1, an animation is built when none exists or when the existing one
        // has a spec in b; an existing one without a spec is left unchanged.
        if (fraction.d() < 1.0f) {
            var animation = transitionState.M
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                var initialVelocity = v.a1_2.Q
                if (animation != null && spec != null) {
                    // With a spec, the starting velocity comes from spec.P; otherwise a started
                    // animation derives it from its length below.
                    initialVelocity = spec.P(animation.a, animation.e, v.a1_2.R, animation.f ?: initialVelocity) as v.k
                } else if (animation != null && animation.a != 0L) {
                    val durationNanos = animation.g
                    // The length falls back to transitionState.E when it is Long.MIN_VALUE.
                    // 500,000,000 ns is 0.5 s, giving a velocity of 2, while a non-positive length
                    // keeps v.a1_2.Q.
                    val seconds = (if (durationNanos == Long.MIN_VALUE) transitionState.E else durationNanos) / 1E9f
                    if (!(seconds <= 0.0f)) {
                        initialVelocity = v.k(1.0f / seconds)
                    }
                }
                if (animation == null) {
                    animation = v.t0_2()
                }
                val values = animation.e
                animation.b = null
                animation.c = false
                animation.d = fraction.d()
                values.e(0, fraction.d())
                animation.g = transitionState.E
                val totalNanos = animation.g
                animation.a = 0L
                animation.f = initialVelocity
                // The remaining nanos are the untravelled share of the total: a fraction of 0.25
                // with a total of 400,000,000 leaves 300,000,000.
                animation.h = ((1.0 - fraction.d()) * totalNanos).roundToLong()
                transitionState.M = animation
            }
        }
        v.a1_2.r1(transitionState)
        transitionState.l1(targetState)
        v.a1_2.s1(transitionState)
        transitionState.z1(0.0f)
        return Unit
    }

    /**
     * Syncs resume positions for each source in turn on Dispatchers.IO. A failing source is logged
     * with the reason and the loop moves on, while cancellation stops the loop.
     */
    private suspend fun resumeSync(): Any? {
        val reason = savedFourth as String
        for (source in savedThird as List<String>) {
            try {
                val resumeSync = savedSecond as EmbyResumeSync
                val changed = withContext(Dispatchers.IO, ResumeSyncTask(resumeSync, source, null)) as Number
                timber.log.Timber.i("[EmbyResume] source=%s changed=%d reason=%s", source, changed.toInt(), reason)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                timber.log.Timber.e(e, "[EmbyResume] 同步失败 source=%s reason=%s", source, reason)
            }
        }
        return Unit
    }

    /**
     * Creates a manager from the session, publishes it through the optional callback and holder.c,
     * and keeps it in holder.c only while session.e runs.
     */
    private suspend fun attachViewTree(): Any? {
        val holder = savedThird as w0.b_2
        val session = savedFirst as androidx.compose.ui.platform.i3_2
        val scope = savedValue as CoroutineScope
        val callback = w0.q_2(session.d())
        val manager = w0.y_2(session.d(), w0.a_2(savedFourth as w0.v_2), callback)
        // The background task starts only when u0.d_2.a is true; it is launched in the receiver
        // scope, so it is a child of that scope.
        if (u0.d_2.a) {
            scope.launch(block = BackgroundTask(holder, callback, null, 17))
        }
        (savedSecond as Function1<Any?, Any?>?)?.invoke(manager)
        // The optional callback above has already received the manager before holder.c is set.
        holder.c = manager
        try {
            session.e(manager)
        } finally {
            holder.c = null
        }
    }
}
