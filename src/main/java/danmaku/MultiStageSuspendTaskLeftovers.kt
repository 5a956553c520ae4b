/*
 * Leftovers of danmaku/MultiStageSuspendTask (a file of suspend bodies that R8 had merged into one class), moved
 * here whole: no project file calls these functions, and they stand on classes and members the tree lacks:
 * - loadDetailVersions (with versionOrder): the detail screen's version list on mapper.MediaVersionMapper and
 *   HistoryMerger members (sourceStore, libraryRepository, withHistory, remoteSources) that app.media6 lacks;
 * - updateResumeButton: the resume button on playback.MediaFileRef, LocalDetailsActivity.readPlaybackHistory,
 *   ProgressSyncManager.fetchRemoteHint and the string progress_sync_remote_hint;
 * - runSubtitleMatch: the AI subtitle selection on a selector service (matchByHash, searchCandidates,
 *   selectWithAi), rules.SubtitleRules, the subtitle.* results and HashTelemetry forms that the tree lacks;
 * - refreshDiscoverRows: DiscoverFragment.repository/applyRankingRow;
 * - cleanIdleConnections: SmbConnectionPool's private pool and entry fields (lastUsedAt, activeUsers, client);
 * - refreshRatings: the body of the OMDb fetch that app/episodes/RatingsRenderer launches, on renderer members
 *   (libraryRepository, ratingsCache, fetchRatingsOnce, failureCache, renderRatings) that it names otherwise.
 * Kept out of the build (build/excluded.txt) as leftovers; loadDanmakuFile, which LoadDanmakuSuspend calls, stays.
 */
package danmaku

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.media3.session.legacy.n_2
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import mapper.MediaVersionMapper
import app.keys.DanmakuSidePanel
import playback.MediaFileRef
import app.episodes.RatingsRenderer
import rules.SubtitleRules
import app.smb.SmbConnectionPool
import subtitle.AiLowConfidence
import subtitle.AiSelected
import subtitle.AiSelectionFailed
import subtitle.FilterPassed
import subtitle.HashHit
import subtitle.HashMiss
import app.subtitle.HashTelemetry
import subtitle.ManualSelectionRequired
import subtitle.MatchType
import app.subtitle.MediaInfo
import subtitle.NoSubtitleFound
import subtitle.SelectionEvent
import subtitle.SelectionFailure
import subtitle.SelectionLayer
import app.subtitle.SubtitleCandidate
import subtitle.SubtitleMatched
import subtitle.SubtitleNeedsConfirmation
import app.subtitle.UserSubtitlePreferences
import app.progress.ProgressSyncManager
import app.media6.HistoryMerger
import app.media6.MediaVersion
import app.media6.VersionSeed
import app.media6.VersionsSnapshot

/**
 * Holds separate suspend bodies that share no state: each takes everything it needs as parameters,
 * so they can be called in any order.
 */
class MultiStageSuspendTaskLeftovers {
    /** 详情页 versions 列表加载（local-first） */
    fun loadDetailVersions(
        seed: VersionSeed,
        merger: HistoryMerger
    ): Flow<VersionsSnapshot> = flow {
        // The map is keyed by versionKey, so a later put with the same key replaces the earlier
        // version. Insertion order does not reach the output, because every snapshot is sorted
        // before it is emitted.
        val versions = LinkedHashMap<String, MediaVersion>()
        for (version in seed.initialVersions) {
            versions[version.versionKey] = version
        }
        val sourceEntry = seed.sourceEntry
        // The source entry goes in after the initial versions, so it wins over an initial version
        // with the same key.
        if (sourceEntry != null) {
            versions[sourceEntry.versionKey] = sourceEntry
        }
        val tmdbId = seed.tmdbId
        // Only a movie with a positive tmdbId is looked up in the library and remote sources;
        // anything else gets the single final snapshot of the else branch.
        if (tmdbId != null && tmdbId > 0 && seed.mediaType == "movie") {
            // A library entity whose sourceId is not among the stored sources is mapped with a
            // null source.
            val sourcesById = merger.sourceStore.getAll().associateBy { it.id }
            val t0 = System.currentTimeMillis()
            for (entity in merger.libraryRepository.findByTmdbId(tmdbId)) {
                val version = MediaVersionMapper.fromEntity(entity, sourcesById[entity.sourceId])
                versions[version.versionKey] = version
            }
            val local = merger.withHistory(versions.values.toList())
            // The first snapshot is marked not final and covers only the seed and library
            // versions, emitted before any remote result.
            emit(VersionsSnapshot(false, local.sortedWith(versionOrder(seed.sourceEntry?.versionKey))))

            Timber.f("[DetailVersions] local DONE count=%d durationMs=%d", versions.size, System.currentTimeMillis() - t0)

            // merge collects all remote flows at once and passes on each batch as it arrives.
            // Every batch is folded into the same map and re-emitted as a non-final snapshot, and
            // collect returns only once every remote flow has completed.
            val remoteFlows = merger.remoteSources.map { it.versions(tmdbId, seed.mediaType) }
            merge(*remoteFlows.toTypedArray()).collect { remoteVersions ->
                for (version in remoteVersions) {
                    versions[version.versionKey] = version
                }
                val partial = merger.withHistory(versions.values.toList())
                emit(VersionsSnapshot(false, partial.sortedWith(versionOrder(seed.sourceEntry?.versionKey))))
            }

            val merged = merger.withHistory(versions.values.toList())
            // Only this snapshot carries true, and it comes after the last remote flow is done.
            emit(VersionsSnapshot(true, merged.sortedWith(versionOrder(seed.sourceEntry?.versionKey))))
        } else {
            // Initial versions are dropped here: a non-movie or a missing or non-positive tmdbId
            // gets at most the source entry, in one final snapshot that is not sorted.
            versions.clear()
            if (sourceEntry != null) {
                versions[sourceEntry.versionKey] = sourceEntry
            }
            emit(VersionsSnapshot(true, merger.withHistory(versions.values.toList())))
        }
    }
    /** 当前来源的版本排在最前，其余按既定顺序。 */
    private fun versionOrder(preferredKey: String?): Comparator<MediaVersion> {
        // The fallback order puts available before unavailable, then higher resolution, then
        // larger size, then title ascending; for example, two available versions at 2160 and 1080
        // come out 2160 first.
        val ordering = compareByDescending<MediaVersion> { it.isAvailable }
            .thenByDescending { it.resolution }
            .thenByDescending { it.size }
            .thenBy { it.title }
        // A version whose key equals preferredKey beats any version that does not; when both or
        // neither match, the fallback decides. If preferredKey is the 1080 version's key, it sorts
        // ahead of the 2160 one.
        return Comparator { left, right ->
            when {
                left.versionKey == preferredKey && right.versionKey != preferredKey -> -1
                right.versionKey == preferredKey && left.versionKey != preferredKey -> 1
                else -> ordering.compare(left, right)
            }
        }
    }
    /** 按播放历史更新"继续播放"按钮状态（按钮文本/时长/远端 hint）。 */
    suspend fun updateResumeButton(
        path: String,
        syncManager: ProgressSyncManager?,
        fileRef: MediaFileRef?,
        button: Button,
        activity: LocalDetailsActivity
    ) {
        // Cancellation is rethrown so the caller's cancel is not swallowed; any other failure
        // while reading leaves history null, which is shown as no saved position.
        val history: PlaybackHistory? = try {
            withContext(Dispatchers.IO) { activity.readPlaybackHistory(fileRef, path) }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.o(exception, "[TV-ALIGN] read playback history failed path=%s", path)
            null
        }
        // A position is used only when n_2.B accepts the position and duration ticks, and then it
        // comes from n_2.M on the same two values; otherwise it is 0.
        val savedPositionMs = if (history != null && n_2.B(history.positionTicks, history.durationTicks)) {
            n_2.M(history.positionTicks, history.durationTicks)
        } else 0L
        // Zero or a negative value means there is no resume point: the plain play label is shown
        // and long press is turned off.
        if (savedPositionMs <= 0L) {
            button.text = " ▶ 播放 "
            button.isLongClickable = false
        } else {
            // For example, 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving the label
            // 1:02:05; 125,000 ms has no hours and gives 02:05.
            val totalSeconds = savedPositionMs / 1_000L
            val hours = totalSeconds / 3_600L
            val minutes = totalSeconds % 3_600L / 60L
            val seconds = totalSeconds % 60L
            // Locale.US keeps the digits and format the same whatever the device locale is.
            val label = if (hours > 0L) {
                "%d:%02d:%02d".format(Locale.US, hours, minutes, seconds)
            } else {
                "%02d:%02d".format(Locale.US, minutes, seconds)
            }
            // The remote hint is looked up only with a sync manager and only when there is a local
            // resume point; it uses the file reference's path and source id where a reference is
            // given.
            val remoteHint = if (syncManager == null) {
                null
            } else {
                val hintPath = fileRef?.path ?: path
                val sourceId = fileRef?.sourceId ?: ""
                withContext(Dispatchers.IO) { syncManager.fetchRemoteHint(hintPath, sourceId) }
            }
            val hintSuffix = remoteHint?.let {
                // playedAt is shown relative to now, with a minimum step of one minute, and
                // appended to the label after a dot separator.
                val playedAtText = DateUtils.getRelativeTimeSpanString(it.playedAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
                " · " + activity.getString(R.string.progress_sync_remote_hint, it.deviceName, playedAtText)
            } ?: ""
            remoteHint?.let {
                Timber.f("[ProgressSync] detail hint device=%s playedAt=%d", it.deviceName, it.playedAt)
            }
            button.text = " ▶ 继续播放 (${label})${hintSuffix} "
            // Long press is enabled only in this resumable state.
            button.isLongClickable = true
        }
        Timber.f("[MoviePlayOptions] resume state updated: available=%s positionMs=%d", savedPositionMs > 0L, savedPositionMs)
    }
    /** 字幕选择：hash 匹配 → 搜索 + AI 推荐 → 按语言偏好的规则排序。 */
    suspend fun runSubtitleMatch(
        mediaInfo: MediaInfo,
        preferences: UserSubtitlePreferences,
        detailTaskWeb: DanmakuSidePanel
    ): Any {
        // One random id ties together every telemetry event and the result of this run.
        val operationId = UUID.randomUUID().toString()
        val startTime = System.currentTimeMillis()
        try {
            HashTelemetry.logEvent(
                operationId,
                SelectionEvent.SELECTION_STARTED,
                mediaInfo.mediaId,
                mapOf(
                    "video_filename" to mediaInfo.fileName,
                    "preferred_languages" to preferences.languages.joinToString(","),
                    "is_local_file" to mediaInfo.isLocalFile.toString(),
                    "is_webdav_file" to mediaInfo.isWebDavFile.toString()
                )
            )
            // Each stage is capped at 30 s. A hash match that times out or returns null counts as
            // HashMiss, and the search stage runs.
            val hashResult = withTimeoutOrNull(30000L) {
                detailTaskWeb.matchByHash(operationId, mediaInfo, preferences)
            } ?: HashMiss
            // A hash hit ends the run at once, with only LAYER1 and no alternatives.
            if (hashResult is HashHit) {
                val elapsedMs = System.currentTimeMillis() - startTime
                return SubtitleMatched(
                    operationId, hashResult.match.candidate, MatchType.HASH_MATCH, null, null, null,
                    elapsedMs, listOf(SelectionLayer.LAYER1), emptyList<SubtitleCandidate>(), mediaInfo.mediaId
                )
            }

            // A search that times out or returns null becomes an empty list, which ends the run as
            // NoSubtitleFound.
            val candidates = withTimeoutOrNull(30000L) {
                detailTaskWeb.searchCandidates(mediaInfo, operationId, preferences)
            } ?: emptyList()
            if (candidates.isEmpty()) {
                val elapsedMs = System.currentTimeMillis() - startTime
                HashTelemetry.logTransition(
                    operationId, SelectionEvent.SEARCH_COMPLETED, SelectionEvent.FALLBACK_TO_MANUAL,
                    SelectionLayer.LAYER2, mediaInfo.mediaId, "search_no_candidates"
                )
                return NoSubtitleFound(elapsedMs, operationId)
            }

            // Any filter result other than FilterPassed leaves an empty list, so the AI stage is
            // skipped.
            val filtered: Collection<SubtitleCandidate> =
                (SubtitleRules.filter(operationId, candidates, mediaInfo, preferences) as? FilterPassed)?.candidates
                    ?: emptyList()
            if (filtered.isNotEmpty()) {
                // A timeout here is treated the same as a failed AI selection.
                val aiResult = withTimeoutOrNull(30000L) {
                    detailTaskWeb.selectWithAi(filtered, mediaInfo, preferences)
                } ?: AiSelectionFailed
                val elapsedMs = System.currentTimeMillis() - startTime
                if (aiResult is AiSelected) {
                    // Up to nine alternatives are kept: the filtered candidates minus the chosen
                    // one, in filter order.
                    val alternatives = filtered.filter { it.id != aiResult.candidate.id }.take(9)
                    return SubtitleMatched(
                        operationId, aiResult.candidate, MatchType.AI_RECOMMENDATION, aiResult.confidence,
                        aiResult.reason, aiResult.summary, elapsedMs,
                        listOf(SelectionLayer.LAYER2, SelectionLayer.LAYER0, SelectionLayer.LAYER3),
                        alternatives, mediaInfo.mediaId
                    )
                }
                if (aiResult is AiLowConfidence) {
                    val alternatives = filtered.filter { it.id != aiResult.candidate.id }.take(9)
                    return SubtitleNeedsConfirmation(
                        operationId, aiResult.candidate, aiResult.confidence, aiResult.reason, aiResult.summary,
                        elapsedMs, listOf(SelectionLayer.LAYER2, SelectionLayer.LAYER0, SelectionLayer.LAYER3),
                        alternatives, mediaInfo.mediaId
                    )
                }
                // Any other AI outcome falls through to rule ranking, which ranks the full search
                // list, not just the filtered one.
                HashTelemetry.logTransition(
                    operationId, SelectionEvent.AI_SELECTION_COMPLETED, SelectionEvent.SELECTION_STARTED,
                    SelectionLayer.LAYER3, mediaInfo.mediaId, "ai_selection_failed_fallback_to_rules"
                )
            }

            val elapsedMs = System.currentTimeMillis() - startTime
            // Rank of each normalized preferred language; earlier means better.
            val languageRank = preferences.languages.mapIndexed { rank, language -> normalizeLanguage(language) to rank }.toMap()
            // Candidates are ordered by language rank, then more downloads, then higher rating.
            // With preferences zh, en, a zh candidate with 100 downloads comes before an en one
            // with 500.
            val ranked = candidates.sortedWith(
                compareBy<SubtitleCandidate> { languageRank[normalizeLanguage(it.language)] ?: Int.MAX_VALUE }
                    .thenByDescending { it.downloadCount }
                    .thenByDescending { it.rating }
            )
            val best = ranked.firstOrNull()
            if (best != null) {
                return SubtitleMatched(
                    operationId, best, MatchType.RULE_BASED, null, null, null, elapsedMs,
                    listOf(SelectionLayer.LAYER2, SelectionLayer.LAYER0), ranked.drop(1).take(9), mediaInfo.mediaId
                )
            }
            return ManualSelectionRequired(operationId, candidates, elapsedMs)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            val elapsedMs = System.currentTimeMillis() - startTime
            // Any other exception from any stage ends here: it is recorded with its message and
            // class name, then returned as SelectionFailure instead of being thrown.
            HashTelemetry.logError(
                operationId,
                SelectionEvent.FALLBACK_TO_MANUAL,
                null,
                mediaInfo.mediaId,
                "selection_system_error",
                0L,
                mapOf("error" to (exception.message ?: "unknown"), "error_type" to exception.javaClass.simpleName)
            )
            return SelectionFailure(operationId, exception.message ?: "Unknown error", elapsedMs)
        }
    }
    /** 发现页榜单刷新；只选了部分榜单时按部分刷新处理。 */
    suspend fun refreshDiscoverRows(
        fragment: DiscoverFragment,
        query: String,
        selectedRankings: Set<DiscoverRanking>,
        mutex: Mutex,
        view: View,
        generation: Long,
        pendingRows: vj.b0_2
    ): Any? {
        val repository = fragment.repository.value
        // partial is true when fewer rankings are selected than DiscoverRanking has entries. All
        // entries are still passed, and each loaded row goes through applyRankingRow with the
        // selection, mutex, view, generation and pendingRows.
        val partial = selectedRankings.size < DiscoverRanking.entries.size
        return repository.loadRankings(partial, query, DiscoverRanking.entries) { row ->
            fragment.applyRankingRow(row, selectedRankings, mutex, view, generation, pendingRows)
        }
    }
    /** 定时清理 30min 未使用且无引用的连接。 */
    suspend fun cleanIdleConnections(hub: SmbConnectionPool) {
        // The loop runs until the coroutine is cancelled; delay also throws on cancel, which ends
        // it.
        while (currentCoroutineContext().isActive) {
            delay(60000L)
            val now = System.currentTimeMillis()
            // The scan runs without the lock. A connection qualifies once it has gone unused for
            // more than 30 min (1,800,000 ms) and has no active users.
            val toRemove = hub.connections.entries.filter { entry ->
                now - entry.value.lastUsedAt.get() > 1800000L && entry.value.activeUsers.get() == 0
            }.map { it.key }
            for (key in toRemove) {
                // Each removal takes the pool mutex and checks again, since the entry may have
                // been used or already removed between the scan and the lock.
                hub.mutex.withLock {
                    val entry = hub.connections[key] ?: return@withLock
                    // 再次检查（防止竞态）
                    if (now - entry.lastUsedAt.get() > 1800000L && entry.activeUsers.get() == 0) {
                        Timber.b("[Pool] Idle cleaner: removing idle connection $key")
                        // The entry is removed from the map before it is closed. Errors from
                        // either close are ignored, so the other close and the remaining removals
                        // still run.
                        hub.connections.remove(key)
                        try {
                            entry.connection.close(true)
                        } catch (ignored: Exception) {
                        }
                        try {
                            entry.client.close()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }
    /** 详情页评分刷新：同步日期 7 天内跳过；失败时写入失败缓存，同步日期不变。 */
    suspend fun refreshRatings(
        renderer: RatingsRenderer,
        media: MediaEntity,
        mediaKey: String,
        imdbId: String,
        generation: Long,
        context: Context,
        container: LinearLayout
    ) {
        try {
            // The stored entity is read again so the sync date checked is the saved one; the
            // passed media is the fallback.
            val entity = renderer.libraryRepository.findByPath(media.localPath, media.sourceId) ?: media
            val cachedAt = entity.omdbSyncDate
            // Seven days here is 604,800,000 ms; a sync date exactly that old is still skipped.
            if (cachedAt != null && System.currentTimeMillis() - cachedAt <= TimeUnit.DAYS.toMillis(7)) {
                return
            }
            Timber.f(
                "[DetailLoad][Ratings] refresh start media=%s imdb=%s generation=%d",
                mediaKey,
                imdbId,
                generation
            )
            // A cached rating avoids the network; otherwise one fetch gets 6 s, and a timeout
            // yields null.
            val ratings = renderer.ratingsCache.get(imdbId)
                ?: withTimeoutOrNull(6000L) { renderer.fetchRatingsOnce(imdbId) }
            if (ratings == null) {
                // omdbSyncDate is not touched on this path, so the next call passes the 7-day
                // check again.
                renderer.failureCache.put(mediaKey, true)
                Timber.n("[DetailLoad][Ratings] failed media=%s retryAfter=60s syncDate unchanged", mediaKey)
                return
            }
            renderer.ratingsCache.put(imdbId, ratings)
            // The ratings are saved to the library, then read back, so what is rendered is the
            // stored entity; if it cannot be read back, nothing is rendered.
            renderer.libraryRepository.saveRatings(media.localPath, media.sourceId, ratings)
            val updated = renderer.libraryRepository.findByPath(media.localPath, media.sourceId) ?: return
            // Rendering runs on the main dispatcher, with the generation passed along with the
            // key.
            withContext(Dispatchers.Main) {
                renderer.renderRatings(generation, mediaKey, context, container, updated)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any other failure is marked in failureCache the same way as a missed fetch.
            renderer.failureCache.put(mediaKey, true)
            Timber.o(
                exception,
                "[DetailLoad][Ratings] failed media=%s retryAfter=60s syncDate unchanged",
                mediaKey
            )
        }
    }
}
