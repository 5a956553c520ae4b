package app.player2

import android.net.Uri
import app.melnenia.ProgressSyncEvent
import app.net.PlaybackSnapshot
import app.progress.ProgressRequestTrigger
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Persists playback progress for [playbackKey] into the playback history, enriched with
 * the media metadata found locally or, for Emby keys, fetched remotely.
 * A save that repeats the last recorded state is skipped.
 */
suspend fun LocalVideoPlayerFragment.saveProgressNow(
    sourceIdOverride: String?,
    playbackKey: String,
    finalState: PlaybackSnapshot,
    reason: String,
    positionMs: Long,
    resolvedPath: String,
    uri: Uri,
    historyPositionMs: Long,
    displayTitle: String?
) {
    // Saves are serialized through stateLock
    stateLock.withLock {
        try {
            // A save with a source id override looks the record up by key and source id together,
            // while a save without one looks it up by key alone; the record is only used to fill
            // in a missing duration.
            val existingRecord = if (sourceIdOverride == null) {
                repository.findById(playbackKey)
            } else {
                repository.findBySourceId(playbackKey, sourceIdOverride)
            }

            // Duration comes from the snapshot first, then from a stored record whose ticks are
            // positive, else stays null; for example a null snapshot duration with stored ticks of
            // 0 yields null, not 0.
            val resolvedDurationTicks = finalState.durationTicks
                ?: existingRecord?.durationTicks?.takeIf { ticks -> ticks > 0 }
            // The duplicate check and the tracker update both work on this snapshot with the
            // resolved duration, so a save is compared against what was actually recorded.
            val completionState = PlaybackSnapshot.withDurationTicks(finalState, resolvedDurationTicks)

            // This check runs before any metadata lookup, so a repeated save makes no remote call
            // and writes nothing.
            if (progressTracker.isDuplicate(playbackKey, completionState)) {
                Timber.d(
                    "[HistoryProgress] duplicate reason=%s sameMedia=true positionMs=%d durationTicks=%s",
                    reason,
                    positionMs,
                    resolvedDurationTicks
                )
                // A skipped save still asks for a sync push unless it came from a heartbeat, so
                // explicit triggers reach the sync queue even when the progress has not changed.
                val saveReason = toSaveReason(reason)
                if (saveReason != ProgressRequestTrigger.HEARTBEAT) {
                    syncQueue.requestPush(saveReason)
                }
                // Returning here leaves the tracker and seekPositionMs untouched; withLock still
                // releases stateLock.
                return
            }

            // The metadata lookup follows the same override rule as the repository lookup above.
            var currentEpisode: MediaEntity? = if (sourceIdOverride != null) {
                remoteApi.findBySourceAndPath(sourceIdOverride, playbackKey)
            } else {
                remoteApi.findByPath(playbackKey)
            }
            if (currentEpisode == null && resolvedPath != playbackKey && sourceIdOverride == null) {
                // Retry with the resolved path when it differs from the playback key
                currentEpisode = remoteApi.findByPath(resolvedPath)
            }
            if (currentEpisode == null && playbackKey.startsWith("emby://")) {
                // Common for Emby: no local MediaEntity, so fetch the metadata remotely
                currentEpisode = withTimeoutOrNull(3000L) { fetchEmbyMediaEntity(playbackKey) }
                Timber.i(
                    "[ContinueWatching][Emby] metadata for history path=%s found=%s series=%s S%sE%s poster=%s still=%s",
                    playbackKey,
                    currentEpisode != null,
                    currentEpisode?.seriesName,
                    currentEpisode?.seasonNumber,
                    currentEpisode?.episodeNumber,
                    currentEpisode?.posterPath != null,
                    currentEpisode?.stillPath != null
                )
            }

            val sourceTypeName = currentEpisode?.sourceType?.name
                ?: resolveSourceType(playbackKey, uri)
            // Source id precedence: caller override, then a non-blank id from the media entity,
            // then one resolved from the key and uri.
            val saveSourceId = sourceIdOverride
                ?: currentEpisode?.sourceId?.takeIf { it.isNotBlank() }
                ?: resolveSourceId(playbackKey, uri)

            val now = System.currentTimeMillis()

            // An episode title is kept only for Emby keys whose entity is of media type "episode"
            // and has a non-blank title; otherwise it is null.
            val episodeTitle = currentEpisode
                ?.takeIf { playbackKey.startsWith("emby://") && it.mediaType == "episode" }
                ?.title
                ?.takeIf { it.isNotBlank() }
            // The history stores historyPositionMs while the sync event below carries positionMs,
            // so the two can differ; a caller-given displayTitle wins over the entity title, and a
            // tmdbId of 0 or less is stored as null.
            val history = PlaybackHistory(
                playbackKey,
                saveSourceId,
                historyPositionMs,
                resolvedDurationTicks,
                now,
                sourceTypeName,
                displayTitle ?: currentEpisode?.title,
                currentEpisode?.posterPath,
                currentEpisode?.backdropPath,
                currentEpisode?.stillPath,
                currentEpisode?.seriesName,
                currentEpisode?.seasonNumber,
                currentEpisode?.episodeNumber,
                episodeTitle,
                currentEpisode?.tmdbId?.takeIf { it > 0 },
                currentEpisode?.mediaType
            )
            val saveReason = toSaveReason(reason)

            repository.save(
                history,
                ProgressSyncEvent(
                    positionMs,
                    // Duration ticks are 100 ns units; convert to milliseconds
                    (resolvedDurationTicks ?: 0L) / 10000L,
                    reason == "ended",
                    saveReason
                )
            )

            // The tracker is updated only after the save returned without throwing, so a failed
            // save is not treated as a duplicate on the next attempt.
            progressTracker.update(playbackKey, completionState)
            // The remembered seek position changes only when this save is for the source currently
            // loaded in the player.
            if (sourceUrl == playbackKey) {
                seekPositionMs = positionMs
            }

            val keyLabel = if (playbackKey == resolvedPath) "sameAsResolved" else "originalPath"
            val sourceIdLabel = if (saveSourceId.isBlank()) "<none>" else saveSourceId
            Timber.i(
                "[ContinueWatching] ✅ Saved progress reason=$reason key=$keyLabel sourceType=$sourceTypeName" +
                    " sourceId=$sourceIdLabel entityFound=${currentEpisode != null} position=${positionMs}ms" +
                    " durationTicks=$resolvedDurationTicks knownDuration=${resolvedDurationTicks != null}" +
                    " series=${currentEpisode?.seriesName} S${currentEpisode?.seasonNumber}E${currentEpisode?.episodeNumber}"
            )
        } catch (e: Exception) {
            // Forget the remembered position when the save failed
            if (sourceUrl == playbackKey) {
                // -1 marks that no position is remembered for the current source.
                seekPositionMs = -1L
            }
            Timber.e(e, "[ContinueWatching] ❌ Failed to save progress reason=$reason")
        }
    }
}
