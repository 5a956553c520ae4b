/*
 * Holds suspend routines meant to run inside coroutines started elsewhere, each driving a timed
 * loop with its own exit conditions. pollAuthorization repeatedly queries owner.remoteSession for
 * an authorization status and ends in a toast or a source refresh. runLetterboxSampling and
 * runSuspendedPolling compare their gen argument with c.sessionId on every pass, so a newer
 * session ends an older loop without any message. throttleAfterStart only waits. The four fetch
 * helpers copy a Jellyfin request with startIndex and limit replaced, passing page unchanged as
 * startIndex, so callers must supply an item offset rather than a page number.
 */
package app.filebrowser

import android.os.SystemClock
import android.widget.Toast
import app.mitenex.ui.MiteNexController
import app.mitenex.ui.LetterboxDetector
import app.mitenex.ui.MemoryInfoLoader
import app.hero.trailer.MiteNexLetterbox
import timber.log.Timber
import app.player2.BackgroundTaskLambda
import com.garretec.tv.ui.files.FilesFragment
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.artistsApi
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.liveTvApi
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest
import org.jellyfin.sdk.model.api.request.GetArtistsRequest
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest

/**
 * 轮询 123 云盘授权状态的协程体。
 *
 * 最多 150 次、每次间隔 2 秒去取一次授权状态：completed → 刷新并切换到 pan123；
 * expired / error → toast 错误信息；连续失败 ≥5 次 → 提示网络异常并结束；
 * 其余状态继续轮询，到达上限仍未完成 → 提示超时。
 */
internal suspend fun pollAuthorization(owner: FilesFragment, artworkMode: String) {
    // Only the first eight characters of artworkMode are logged; take(8) returns the whole string
    // when it is shorter.
    Timber.i(
        "[CloudDrive][Pan123] polling authorization result statePrefix=%s maxAttempts=%d interval=%dms",
        artworkMode.take(8),
        150,
        2000L,
    )
    // Counts failed queries in a row; only a successful query with a non-terminal status resets
    // it, so failures that alternate with pending answers never reach the abort threshold.
    var pollFailures = 0
    var attempt = 1
    // attempt runs from 1 through 150, and both failed and pending queries use up an attempt, so
    // with 2000ms between them polling lasts about 300s plus query time before it times out.
    while (attempt < 151) {
        // The session is read from remoteSession on every attempt, and its Result return lets
        // failures be counted instead of thrown.
        val result = owner.remoteSession.value.queryAuthStatus(artworkMode)
        if (result.isFailure) {
            pollFailures += 1
            Timber.w(
                result.exceptionOrNull(),
                "[CloudDrive][Pan123] status poll failed attempt=%d consecutiveFailures=%d",
                attempt,
                pollFailures,
            )
            // Five failures in a row abort polling: failures at attempts 1 to 5 give four 2000ms
            // delays, so the abort comes about 8s in, and the fifth failure returns without
            // waiting.
            if (pollFailures >= 5) {
                Timber.e(
                    "[CloudDrive][Pan123] polling aborted after %d consecutive failures statePrefix=%s",
                    pollFailures,
                    artworkMode.take(8),
                )
                // requireContext throws if the fragment is no longer attached, so this toast needs
                // owner to still be attached when polling ends.
                Toast.makeText(
                    owner.requireContext(),
                    "\u7f51\u7edc\u5f02\u5e38\uff0c123\u4e91\u76d8\u6388\u6743\u72b6\u6001\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                    Toast.LENGTH_LONG,
                ).show()
                return
            }
            // The delay and increment are repeated here because continue skips the shared ones at
            // the end of the loop.
            delay(2000L)
            attempt++
            continue
        }
        // getOrThrow cannot throw here, since the failure branch above always continues or
        // returns.
        val status = result.getOrThrow()
        // Only these three statuses end polling; any other string, including an unknown one, falls
        // through to the pending path below.
        when (status.status) {
            "completed" -> {
                Timber.i("[CloudDrive][Pan123] authorization completed and source saved attempt=%d", attempt)
                // Sources are refreshed before lookupImportChoice receives the pan123 key, and
                // polling then stops.
                owner.scanCoordinator.refreshSources()
                owner.lookupImportChoice("pan123")
                return
            }

            "expired", "error" -> {
                Timber.w(
                    "[CloudDrive][Pan123] authorization ended status=%s error=%s",
                    status.status,
                    status.error,
                )
                // Shows the error text from the status when it is present, otherwise a fixed
                // fallback message.
                Toast.makeText(
                    owner.requireContext(),
                    status.error ?: "123\u4e91\u76d8\u6388\u6743\u672a\u5b8c\u6210",
                    Toast.LENGTH_LONG,
                ).show()
                return
            }
        }
        Timber.d(
            "[CloudDrive][Pan123] authorization still pending attempt=%d status=%s",
            attempt,
            status.status,
        )
        // A non-terminal answer means the query succeeded, so the consecutive-failure count starts
        // over.
        pollFailures = 0
        delay(2000L)
        attempt++
    }
    // Reached only after attempt 150 ends as pending or as a failure without triggering any other
    // exit.
    Timber.w("[CloudDrive][Pan123] authorization polling timed out")
    Toast.makeText(
        owner.requireContext(),
        "\u6388\u6743\u7b49\u5f85\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5",
        Toast.LENGTH_LONG,
    ).show()
}

/**
 * 采样 letterbox 的协程体。
 * 先 delay(700)，然后最多 6 轮「活跃+未展开+完全淡入」时采样；每轮间隔：尚未采样时 100ms，其后 1500ms。
 * 采到 → 与已有框取较小值后更新并启用边框；第 6 轮时在后台保存当前框（未采到但已有框时同样保存）。
 * 会话切换或预告片视图消失时结束。
 */
internal suspend fun runLetterboxSampling(c: MiteNexController, gen: Int) {
    delay(700)
    var attempt = 0
    while (true) {
        // attempt counts only rounds that actually sampled, so the loop ends only after six
        // samples, a session change, or heroView becoming null.
        if (attempt >= 6 || gen != c.sessionId) break
        val iv = c.heroView ?: break
        // Sampling requires an active controller, a fully collapsed panel (panelProgress exactly
        // 0) and an alpha of at least 0.99, so a view that is still fading in is skipped.
        if (c.active && c.panelProgress == 0f && iv.alpha >= 0.99f) {
            attempt++
            val bars = LetterboxDetector.sample(c.activity, iv)
            // Rechecked after sampling, so a result that arrives after a new session has started
            // is discarded before it touches the view.
            if (gen != c.sessionId) break
            c.log("letterbox sample#$attempt result=$bars")
            if (bars != null) {
                val prev = iv.bars
                // Merging takes the smaller top and bottom, so the bars can only shrink across
                // samples: a previous top of 40 and a new top of 32 give 32. With no previous
                // value, an upper-bound-only result is stored as zero bars.
                iv.bars = when {
                    prev != null -> MiteNexLetterbox(
                        min(prev.top, bars.letterbox.top),
                        min(prev.bottom, bars.letterbox.bottom),
                    )
                    bars.upperBoundOnly -> MiteNexLetterbox(0f, 0f)
                    else -> bars.letterbox
                }
                // Framing is applied after every successful sample, so the merged bars take effect
                // at once.
                iv.applyFraming(true)
                // Only the sixth sample persists the bars, on Dispatchers.IO and only when
                // trailerSource has a key; iv.bars was assigned just above, so the !! holds.
                if (attempt == 6) {
                    c.trailerSource?.key?.let { k ->
                        withContext(Dispatchers.IO, BackgroundTaskLambda(c.selectionState, k, iv.bars!!, null, 20) as suspend CoroutineScope.() -> Any?)
                    }
                }
            } else if (attempt == 6) {
                // 最后一轮未采到：若已有框则保存现有框
                iv.bars?.let { b ->
                    c.trailerSource?.key?.let { k ->
                        withContext(Dispatchers.IO, BackgroundTaskLambda(c.selectionState, k, b, null, 20) as suspend CoroutineScope.() -> Any?)
                    }
                }
            }
        }
        // Before the first sample the view is rechecked every 100ms, and afterwards every 1500ms,
        // so samples one to six are at least 7.5s apart.
        delay(if (attempt == 0) 100L else 1500L)
    }
}

/**
 * 挂起期间的轮询协程体：每 250ms 以 "suspended" 更新一次状态；每 20 次在后台取一次跳过原因，
 * 取到则标记失败并结束。作用域失活或会话切换时结束。
 */
internal suspend fun runSuspendedPolling(
    c: MiteNexController,
    gen: Int,
    scope: CoroutineScope,
) {
    var iterCount: Int
    iterCount = 0
    while (true) {
        // Polling stops when the passed scope is no longer active or when a new session starts.
        if (!scope.isActive || gen != c.sessionId) break
        c.updateActive("suspended", force = false)
        // With the 250ms delay, every 20th iteration comes about every 5s, which is when the skip
        // check below runs.
        iterCount++
        if (iterCount % 20 == 0) {
            // MemoryInfoLoader runs on Dispatchers.Default, and any non-null result counts as a
            // reason to skip.
            val missing = withContext(Dispatchers.Default, MemoryInfoLoader(c, null, 1) as suspend CoroutineScope.() -> Any?)
            if (missing != null) {
                // The result is embedded in the failure message, and polling stops without another
                // status update.
                c.markFailed("skip reason=$missing")
                break
            }
        }
        delay(250L)
    }
}

/**
 * 启动后的节流：先等 1s；再最多 2 次"若距启动不足 300ms 则再等 500ms"。
 */
internal suspend fun throttleAfterStart(c: MiteNexController) {
    delay(1000L)
    var guard = 0
    while (guard < 2) {
        // Because 1000ms have already passed, this holds only if c.startTimeMs was set to a later
        // moment, for example during that wait; each hit adds 500ms, so the total wait is 1000,
        // 1500 or 2000ms.
        if (SystemClock.elapsedRealtime() - c.startTimeMs < 300L) {
            delay(500L)
        }
        // guard increases whether or not a delay happened, so there are always exactly two checks.
        guard++
    }
}

/** 以 page/limit 覆盖分页参数 startIndex/limit 后调用 getAlbumArtists，返回响应内容。 */
internal suspend fun fetchAlbumArtists(
    s: ApiClient,
    base: GetAlbumArtistsRequest,
    page: Int,
    limit: Int,
) = s.artistsApi.getAlbumArtists(
    minCommunityRating = base.minCommunityRating,
    startIndex = page,
    limit = limit,
    searchTerm = base.searchTerm,
    parentId = base.parentId,
    fields = base.fields,
    excludeItemTypes = base.excludeItemTypes,
    includeItemTypes = base.includeItemTypes,
    filters = base.filters,
    isFavorite = base.isFavorite,
    mediaTypes = base.mediaTypes,
    genres = base.genres,
    genreIds = base.genreIds,
    officialRatings = base.officialRatings,
    tags = base.tags,
    years = base.years,
    enableUserData = base.enableUserData,
    imageTypeLimit = base.imageTypeLimit,
    enableImageTypes = base.enableImageTypes,
    person = base.person,
    personIds = base.personIds,
    personTypes = base.personTypes,
    studios = base.studios,
    studioIds = base.studioIds,
    userId = base.userId,
    nameStartsWithOrGreater = base.nameStartsWithOrGreater,
    nameStartsWith = base.nameStartsWith,
    nameLessThan = base.nameLessThan,
    sortBy = base.sortBy,
    sortOrder = base.sortOrder,
    enableImages = base.enableImages,
    enableTotalRecordCount = base.enableTotalRecordCount,
).content

/** 以 page/limit 覆盖分页参数 startIndex/limit 后调用 getArtists，返回响应内容。 */
internal suspend fun fetchArtists(
    s: ApiClient,
    base: GetArtistsRequest,
    page: Int,
    limit: Int,
) = s.artistsApi.getArtists(
    minCommunityRating = base.minCommunityRating,
    startIndex = page,
    limit = limit,
    searchTerm = base.searchTerm,
    parentId = base.parentId,
    fields = base.fields,
    excludeItemTypes = base.excludeItemTypes,
    includeItemTypes = base.includeItemTypes,
    filters = base.filters,
    isFavorite = base.isFavorite,
    mediaTypes = base.mediaTypes,
    genres = base.genres,
    genreIds = base.genreIds,
    officialRatings = base.officialRatings,
    tags = base.tags,
    years = base.years,
    enableUserData = base.enableUserData,
    imageTypeLimit = base.imageTypeLimit,
    enableImageTypes = base.enableImageTypes,
    person = base.person,
    personIds = base.personIds,
    personTypes = base.personTypes,
    studios = base.studios,
    studioIds = base.studioIds,
    userId = base.userId,
    nameStartsWithOrGreater = base.nameStartsWithOrGreater,
    nameStartsWith = base.nameStartsWith,
    nameLessThan = base.nameLessThan,
    sortBy = base.sortBy,
    sortOrder = base.sortOrder,
    enableImages = base.enableImages,
    enableTotalRecordCount = base.enableTotalRecordCount,
).content

/** 以 page/limit 覆盖分页参数 startIndex/limit 后调用 getItems，返回响应内容。 */
internal suspend fun fetchItems(
    s: ApiClient,
    base: GetItemsRequest,
    page: Int,
    limit: Int,
) = s.itemsApi.getItems(
    base.copy(startIndex = page, limit = limit),
).content

/** 以 page/limit 覆盖分页参数 startIndex/limit 后调用 getLiveTvChannels，返回响应内容。 */
internal suspend fun fetchLiveTvChannels(
    s: ApiClient,
    base: GetLiveTvChannelsRequest,
    page: Int,
    limit: Int,
) = s.liveTvApi.getLiveTvChannels(
    type = base.type,
    userId = base.userId,
    startIndex = page,
    isMovie = base.isMovie,
    isSeries = base.isSeries,
    isNews = base.isNews,
    isKids = base.isKids,
    isSports = base.isSports,
    limit = limit,
    isFavorite = base.isFavorite,
    isLiked = base.isLiked,
    isDisliked = base.isDisliked,
    enableImages = base.enableImages,
    imageTypeLimit = base.imageTypeLimit,
    enableImageTypes = base.enableImageTypes,
    fields = base.fields,
    enableUserData = base.enableUserData,
    sortBy = base.sortBy,
    sortOrder = base.sortOrder,
    enableFavoriteSorting = base.enableFavoriteSorting,
    addCurrentProgram = base.addCurrentProgram,
).content
