/*
 * Pushes a watched or unwatched state for one continue-watching item through EmbyUserDataSync,
 * then deletes local history rows for each path it returns. Both calls return true exactly when
 * the sync returned a path list.
 */
package app.melnenia

import timber.log.Timber

internal class ContinueWatchingSync(
    private val item: ContinueWatchingItem,
    private val userDataSync: EmbyUserDataSync,
) {
    suspend fun markWatched(): Boolean {
        Timber.d("[ContinueWatching] 标记已观看 path=%s source=%s", item.mediaPath, item.sourceType)
        return userDataSync.syncPlayState(item, watched = true)
            ?.also { playbackPaths -> playbackPaths.forEach { userDataSync.repository.deleteBySourceId(it, item.historySourceId) } } != null
    }

    suspend fun markUnwatched(): Boolean {
        Timber.d("[ContinueWatching] 移除 path=%s source=%s", item.mediaPath, item.sourceType)
        // Same flow as markWatched, but rows are deleted through deleteByItemId instead of
        // deleteBySourceId.
        return userDataSync.syncPlayState(item, watched = false)
            ?.also { playbackPaths -> playbackPaths.forEach { userDataSync.repository.deleteByItemId(it, item.historySourceId) } } != null
    }
}
