/*
 * Before playback starts, fetches one item's progress from the sync API and applies it to the
 * local database through ProgressSkewPush, but only while the response still matches the current
 * repository.generation. A 404, a failed response or a null body is only logged. An applied or
 * hidden result increments reapplyCounter. Any exception goes to onSyncError together with
 * playbackKind.
 */
package app.progress.sync

import androidx.room.withTransaction
import app.log.Loggers

internal class PrePlayProgressSync(
    private val repository: ProgressSyncRepository,
    private val mediaId: String,
    private val request: ProgressSyncIdentity,
    private val playbackKind: Int,
    private val itemId: Long,
) {
    suspend operator fun invoke() {
        val startMs = System.currentTimeMillis()
        try {
            val resp = repository.syncApi.getItem(
                mediaId = mediaId,
                type = request.mediaType,
                tmdbId = request.tmdbId,
                season = request.season,
                episode = request.episode,
            )
            val cloud = resp.body()
            // The check comes after the network call, so a response that arrives after
            // repository.generation has moved away from playbackKind is dropped silently, even a
            // 404 or an error response.
            if (playbackKind != repository.generation) return // 已切换
            if (resp.code() == 404) {
                Loggers.NOP.info("[ProgressSync] pre-play item ${request.toKey()} not in cloud")
                return
            }
            if (!resp.isSuccessful || cloud == null) {
                Loggers.NOP.warn("[ProgressSync] pre-play item ${request.toKey()} http=${resp.code()}")
                return
            }
            val result = repository.database.withTransaction {
                ProgressSkewPush(repository, itemId, cloud).invoke()
            }
            Loggers.NOP.debug(
                "[ProgressSync] pre-play item ${request.toKey()} " +
                        "from=${cloud.deviceName ?: "-"} pos=${cloud.positionMs / 1000}s " +
                        "costMs=${System.currentTimeMillis() - startMs} → $result"
            )
            if (result.contains("applied") || result.contains("hidden")) {
                repository.reapplyCounter.value = repository.reapplyCounter.value + 1
            }
        } catch (e: Exception) {
            repository.onSyncError(playbackKind, e, "pre-play/item")
        }
    }
}
