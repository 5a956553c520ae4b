/*
 * Fetches one item's cloud progress just before playback and, if the auth generation still
 * matches, merges and applies it locally inside a database transaction through
 * CloudProgressPusher. Each outcome is logged. A result naming an applied or hidden change bumps
 * the sync revision counter, and any exception goes to the repository's error handler tagged with
 * the generation.
 */
package app.progress

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import storage.withTransaction

/**
 * Pre-play sync: pull item progress just before playback starts.
 * The result is dropped when the generation changed while the request ran.
 *
 * The apply step runs inside a database transaction.
 */
class PrePlaySyncer(
    private val repository: ProgressSyncManager,
    private val itemId: String,
    private val preplayItem: ProgressSyncIdentity,
    private val syncKind: Int,
    private val clientTime: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Taken before the request, so the logged costMs covers both the network call and the
        // transactional apply.
        val preplayStart = System.currentTimeMillis()
        try {
            val response = repository.syncApi.getProgressItem(
                scheduleType = itemId,
                mediaType = preplayItem.mediaType,
                tmdbId = preplayItem.tmdbId,
                seasonNumber = preplayItem.season,
                episodeNumber = preplayItem.episode
            )
            val remote = response.body()
            // Checked after the response arrives but before any status handling, so a stale
            // response is dropped silently, even a failing one.
            if (syncKind != repository.authGeneration) return

            when (response.code()) {
                // A 404 means the cloud holds no record of this item. It is only logged: nothing
                // is applied and the revision is not bumped.
                404 -> {
                    Timber.d("[ProgressSync] pre-play item ${preplayItem.identityKey()} not in cloud")
                }

                else -> {
                    if (!response.isSuccessful || remote == null) {
                        Timber.w("[ProgressSync] pre-play item ${preplayItem.identityKey()} http=${response.code()}")
                        return
                    }

                    // The pusher returns "skipped(older_revision)" when the merge yields null, and
                    // otherwise the apply step's result string, which is logged and inspected
                    // below.
                    val storeResult = repository.database.withTransaction {
                        CloudProgressPusher(repository, clientTime, remote).invoke()
                    }
                    Timber.i(
                        "[ProgressSync] pre-play item ${preplayItem.identityKey()} " +
                                "from=${remote.source ?: "-"} pos=${remote.positionMs / 1000}s " +
                                "costMs=${System.currentTimeMillis() - preplayStart} → $storeResult"
                    )

                    // This is a substring match on the result text, and "skipped(older_revision)"
                    // contains neither word. A bump tells revision observers that local progress
                    // changed.
                    if (storeResult.contains("applied") || storeResult.contains("hidden")) {
                        repository._syncRevision.value += 1
                    }
                }
            }
        } catch (e: Exception) {
            repository.handleSyncError(syncKind, e, "pre-play/item")
        }
    }
}
