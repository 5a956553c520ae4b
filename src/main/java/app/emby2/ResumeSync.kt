/*
 * Aligns the Emby server's resume list with local playback history rows, matched by Emby item id.
 * insertServerEntries walks the server's resume items. It creates rows built by toPlaybackHistory
 * for items with no local row. For known items it overwrites the newest local row when the
 * positions differ by 5 seconds or more and the server time is not clearly older. reconcileChunks
 * looks up, in batches, the items that exist only locally, then deletes, overwrites or keeps them
 * according to resolveResumeAction, while removeResume and markPlayed push user-data writes back
 * to the server. Both sync methods return how many items they changed, log each item's failure and
 * go on, but rethrow cancellation.
 */
package app.emby2

import app.melnenia.PlaybackHistoryDao
import app.emby.EmbyClient
import emby.EmbyDetailRepository
import app.emby.EmbyItem
import app.emby.EmbyItemTask
import emby.EmbyPathParser
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.resume.ResumeAction
import app.resume.parseEmbyDate
import app.resume.resolveResumeAction
import com.garretec.tv.data.database.entity.PlaybackHistory
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emby 继续观看与本机播放记录按单条目最新时间对齐。
 *
 * ## 对齐语义（最后写入方优先）
 * 1. **服务端时间更新、已看完或进度清零** → 以服务端状态修正本机
 * 2. **进度差在 5 秒内** → 视为一致，不覆盖
 */
class ResumeSync(
    val database: EmbyDetailRepository,
    val repository: PlaybackHistoryDao,
) {

    /**
     * 服务端返回、但本机无播放记录的续播条目写入本机库。
     */
    suspend fun insertServerEntries(
        serverItems: List<EmbyItem>,
        localByItemId: LinkedHashMap<String, List<PlaybackHistory>>,
        sourceId: String,
        client: EmbyClient,
    ): Int {
        // Counts items, whether a new row was inserted or an existing row was overwritten.
        var imported = 0
        val nowMs = System.currentTimeMillis()
        for ((orderIndex, item) in serverItems.withIndex()) {
            // An item is skipped if it has no id, no user data, is already played, or has no
            // positive position or runtime, so only items with a real partial resume point are
            // written.
            val itemId = item.id?.takeIf { it.isNotBlank() } ?: continue
            val userData = item.userData ?: continue
            if (userData.played == true) continue
            val positionTicks = userData.playbackPositionTicks
                ?.takeIf { it > 0 }
                ?: continue
            val durationTicks = item.runTimeTicks?.takeIf { it > 0 } ?: continue
            // When the server date is missing or unparsable, the time comes from the item's place
            // in the list so earlier entries look more recent: index 0 gets now and index 3 gets
            // now minus 3000 ms, which keeps the server order when rows are sorted by date.
            val lastPlayedDate = parseEmbyDate(
                userData.lastPlayedDate,
            ) ?: (nowMs - orderIndex * 1000L)

            val localCandidates = localByItemId[itemId].orEmpty()
            // With several local rows for the same item, only the one played most recently is
            // compared and possibly overwritten.
            val localSync = localCandidates.maxByOrNull { it.lastPlayedDate }
            if (localSync == null) {
                try {
                    val entry = toPlaybackHistory(
                        item = item,
                        itemId = itemId,
                        sourceId = sourceId,
                        client = client,
                        serverPositionTicks = positionTicks,
                        durationTicks = durationTicks,
                        lastPlayedDate = lastPlayedDate,
                    )
                    repository.insert(entry)
                    Timber.i(
                        "[EmbyResume] 新增服务端续播条目 path=%s title=%s series=%s S%sE%s positionMs=%d",
                        entry.mediaPath,
                        entry.mediaTitle,
                        entry.seriesName,
                        entry.seasonNumber,
                        entry.episodeNumber,
                        positionTicks / 10_000L,
                    )
                    imported++
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops, while any other
                    // failure only logs and the loop moves on to the next item.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "[EmbyResume] 写入失败 itemId=%s", itemId)
                }
                // Skips the comparison below, which needs an existing local row.
                continue
            }

            try {
                // A difference under STRONG_MISMATCH_TICKS (5 seconds) counts as equal, so nothing
                // is written: local 600_000_000 and server 620_000_000 ticks differ by 2 seconds.
                if (abs(localSync.positionTicks - positionTicks) < STRONG_MISMATCH_TICKS) continue

                // 本机记录比服务端晚 60 秒以上时保留本机
                val replaceWithServer = localSync.lastPlayedDate <= lastPlayedDate + 60_000L
                // Example: with the server last played at T, a local row at T+30 s gives
                // replaceWithServer true and the server wins, while T+90 s keeps the local row;
                // exactly T+60 s still favours the server.
                if (!replaceWithServer) {
                    Timber.i(
                        "[EmbyResume] 本机记录更新，保留本机 path=%s localMs=%d serverMs=%d",
                        localSync.mediaPath,
                        localSync.positionTicks / 10_000L,
                        positionTicks / 10_000L,
                    )
                    continue
                }

                // The local row is copied so its path and metadata stay, and only position,
                // duration and date are taken from the server.
                repository.insert(
                    localSync.copy(
                        positionTicks = positionTicks,
                        durationTicks = durationTicks,
                        lastPlayedDate = lastPlayedDate,
                    ),
                )
                Timber.i(
                    "[EmbyResume] 以服务端进度覆盖本机 path=%s localMs=%d serverMs=%d",
                    localSync.mediaPath,
                    localSync.positionTicks / 10_000L,
                    positionTicks / 10_000L,
                )
                imported++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "[EmbyResume] 写入失败 itemId=%s", itemId)
            }
        }
        return imported
    }

    /** 校对本机多出的条目。 */
    suspend fun reconcileChunks(
        localOnly: LinkedHashMap<String, List<PlaybackHistory>>,
        client: EmbyClient,
        sourceId: String,
    ): Int {
        // An empty map returns before any log line or network call.
        if (localOnly.isEmpty()) return 0

        Timber.i("[EmbyResume] 核对本机多出的条目 count=%d", localOnly.size)

        var reconciled = 0
        // Ids are sent in batches of ITEM_ID_BATCH, so 95 local-only ids make three lookups of 40,
        // 40 and 15.
        for (idChunk in localOnly.keys.chunked(ITEM_ID_BATCH)) {
            // The server lookup runs on the IO dispatcher.
            val serverData = withContext(Dispatchers.IO) {
                client.resolveByIds(idChunk, sourceId)
            }
            // A null result means the lookup failed; the local rows of that batch stay untouched
            // and later batches still run.
            if (serverData == null) {
                Timber.w(
                    "[EmbyResume] UserData 查询失败，本批不核对 count=%d",
                    idChunk.size,
                )
                continue
            }
            // Only items the server returns are reconciled, so ids missing from the response, or
            // items returned without an id, leave their local rows as they are.
            for (server in serverData) {
                val itemId = server.id ?: continue
                val localEntries = localOnly[itemId].orEmpty()
                val entry = localEntries.maxByOrNull { it.lastPlayedDate } ?: continue
                val data = server.userData
                // Missing user data reads as position 0, and both the log lines and the
                // RemoteAhead overwrite use this value.
                val serverPositionTicks = data?.playbackPositionTicks ?: 0L
                try {
                    when (resolveResumeAction(entry, data)) {
                        ResumeAction.ServerDropOut -> {
                            // Every local row for the item is deleted by its media path, not just
                            // the newest, yet reconciled grows by one per item.
                            localEntries.forEach { repository.deleteById(it.mediaPath) }
                            reconciled++
                            val reason = if (data?.played == true) "已看完" else "进度已清零"
                            Timber.i(
                                "[EmbyResume] 服务端%s，移出继续观看 itemId=%s rows=%d",
                                reason,
                                itemId,
                                localEntries.size,
                            )
                        }
                        ResumeAction.RemoteAhead -> {
                            // Only the position of the newest row is replaced, and its duration
                            // and last played date stay local.
                            repository.insert(entry.copy(positionTicks = serverPositionTicks))
                            reconciled++
                            Timber.i(
                                "[EmbyResume] 以服务端进度覆盖本机 path=%s localMs=%d serverMs=%d",
                                entry.mediaPath,
                                entry.positionTicks / 10_000L,
                                serverPositionTicks / 10_000L,
                            )
                        }
                        // Nothing is written; this branch only logs at debug level and does not
                        // add to reconciled.
                        ResumeAction.LocalAhead -> {
                            Timber.d(
                                "[EmbyResume] 保留本机 itemId=%s localMs=%d serverMs=%d serverPlayed=%s",
                                itemId,
                                entry.positionTicks / 10_000L,
                                serverPositionTicks / 10_000L,
                                data?.lastPlayedDate,
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "[EmbyResume] 核对写入失败 itemId=%s", itemId)
                }
            }
        }
        return reconciled
    }

    /**
     * Clears the server's resume point of the Emby item [mediaPath] (a history row of source
     * [sourceId]); true when the server took it.
     */
    suspend fun removeResume(mediaPath: String, sourceId: String): Boolean = writeUserData(mediaPath, sourceId, 0)

    /** Marks the Emby item [mediaPath] (source [sourceId]) played on the server; true when the server took it. */
    suspend fun markPlayed(mediaPath: String, sourceId: String): Boolean = writeUserData(mediaPath, sourceId, 5)

    /** Sends one user-data write ([EmbyItemTask] kind 0 or 5) for the item of [mediaPath] through its source's session. */
    private suspend fun writeUserData(mediaPath: String, sourceId: String, kind: Int): Boolean {
        // Paths may be stored without the scheme.
        val ref = EmbyPathParser.parse(if (mediaPath.startsWith("emby://")) mediaPath else "emby://$mediaPath") ?: return false
        // Without a session for this source and item reference nothing is sent and false is
        // returned, just as when the path fails to parse.
        val session = database.sessionFor(ref, sourceId) ?: return false
        // The write runs on the IO dispatcher, and any result other than Boolean true, null
        // included, is reported as false.
        return withContext(Dispatchers.IO, EmbyItemTask(kind, null, session.userId, ref.itemId, session.client) as suspend CoroutineScope.() -> Any?) == true
    }

    companion object {
        fun toPlaybackHistory(
            item: EmbyItem,
            itemId: String,
            sourceId: String,
            client: EmbyClient,
            serverPositionTicks: Long,
            durationTicks: Long,
            lastPlayedDate: Long,
        ): PlaybackHistory {
            val backdropMaxWidth = 800
            val primaryMaxWidth = 400
            // Type names are compared ignoring case, and isEpisode gates the series artwork, the
            // thumbnail, the episode fields and the TMDB id below.
            val isEpisode = item.type.equals("Episode", ignoreCase = true)
            // The series id is kept only for episodes with a non-blank id, so any other item takes
            // the branch that uses its own images.
            val seriesId = item.seriesId?.takeIf {
                isEpisode && it.isNotBlank()
            }
            val imageTags = item.imageTags

            // The poster uses the item's Primary tag and falls back to its Thumb tag; with neither
            // tag it stays null.
            var posterUrl = imageTags?.get("Primary")?.let { tag ->
                client.buildImageUrl(itemId, "Primary", primaryMaxWidth, tag as String, null)
            }
            if (posterUrl == null) {
                posterUrl = imageTags?.get("Thumb")?.let { thumbTag ->
                    client.buildImageUrl(itemId, "Thumb", primaryMaxWidth, thumbTag as String, null)
                }
            }

            // 剧集用所属剧的图片，其余用条目自身的图片
            val coverUrl: String?
            var backdropUrl: String?
            if (seriesId != null) {
                // Series artwork is requested without tags, and the backdrop prefers the parent
                // backdrop item, then the series itself.
                coverUrl = client.buildImageUrl(seriesId, "Primary", primaryMaxWidth, null, null)
                backdropUrl = item.parentBackdropItemId?.let { backdropItemId ->
                    client.buildImageUrl(backdropItemId, "Backdrop", backdropMaxWidth, null, null)
                }
                if (backdropUrl == null) {
                    backdropUrl = client.buildImageUrl(seriesId, "Backdrop", backdropMaxWidth, null, null)
                }
            } else {
                coverUrl = client.getItemImageUrl(item, primaryMaxWidth)
                // A non-episode's backdrop uses its first own backdrop tag at image index 0, then
                // the parent backdrop item, and is otherwise null.
                backdropUrl = item.backdropImageTags?.firstOrNull()?.let { tag ->
                    client.buildImageUrl(itemId, "Backdrop", backdropMaxWidth, tag as String, 0)
                }
                if (backdropUrl == null) {
                    backdropUrl = item.parentBackdropItemId?.let { backdropItemId ->
                        client.buildImageUrl(backdropItemId, "Backdrop", backdropMaxWidth, null, null)
                    }
                }
            }

            // Only episodes keep the poster as their thumbnail.
            val thumbnailUrl = if (isEpisode) posterUrl else null

            // Episode 专属字段：seasonNumber/episodeNumber 等仅 Episode 才有
            val episodeSeriesName = if (isEpisode) item.seriesName else null
            val episodeSeasonNumber = if (isEpisode) item.parentIndexNumber else null
            val episodeEpisodeNumber = if (isEpisode) item.indexNumber else null
            // Blank episode names are stored as null.
            val episodeEpisodeName = if (isEpisode) item.name?.takeIf { it.isNotBlank() } else null

            // TMDB ID and media type
            val tmdbId = if (isEpisode) null else
                (item.providerIds as Map<String, String>?)?.entries?.firstOrNull { it.key.equals("Tmdb", ignoreCase = true) }?.value?.toIntOrNull()

            // The TMDB id is set only for non-episodes, from the first provider key equal to Tmdb
            // ignoring case, and a value that is not an integer gives null; the media type is
            // movie only for Movie items.
            return PlaybackHistory(
                "emby://$sourceId/$itemId",
                sourceId,
                serverPositionTicks,
                durationTicks,
                lastPlayedDate,
                "EMBY",
                item.name,
                coverUrl,
                backdropUrl,
                thumbnailUrl,
                episodeSeriesName,
                episodeSeasonNumber,
                episodeEpisodeNumber,
                episodeEpisodeName,
                tmdbId,
                if (item.type.equals("Movie", ignoreCase = true)) "movie" else null,
            )
        }

        /**
         * Maximum number of ids sent in one server lookup in reconcileChunks.
         */
        private const val ITEM_ID_BATCH = 40

        /** 5 秒 */
        private const val STRONG_MISMATCH_TICKS = 50_000_000L
    }
}
