package api

import android.content.Context
import androidx.compose.runtime.MutableState
import bd.FavoriteRequest
import bd.SignOutRequest
import app.remote.MediaRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.settings5.registerDevice

/**
 * Synchronizes remote favorites into the local DB and pushes pending local changes to the remote.
 */
suspend fun AccountSyncer.syncOnLogin() {
    // Any failure other than cancellation is logged and never reaches the caller.
    try {
        val remoteItems = coordinator.getFavorites().items
        val localAll = repository.getLocalFavorites()

        // Build lookup sets
        val localPendingRemoveKeys = localAll.filter { it.syncStatus == "PENDING_REMOVE" }.map { "${it.tmdbId}_${it.mediaType}" }.toSet()
        val localNotPendingKeys = localAll.filter { it.syncStatus != "PENDING_REMOVE" }.map { "${it.tmdbId}_${it.mediaType}" }.toSet()
        val remoteKeys = remoteItems.map { "${it.tmdbId}_${it.mediaType}" }.toSet()

        // 1. Pull: remote favorites not in local DB → save to local and mark synced
        val toPull = remoteItems.filter {
            val key = "${it.tmdbId}_${it.mediaType}"
            // A remote item with a local PENDING_REMOVE is not pulled back. Keys combine id and
            // type, for example "42_movie".
            key !in localNotPendingKeys && key !in localPendingRemoveKeys
        }

        toPull.forEach { item ->
            try {
                repository.saveRemoteFavorite(item.tmdbId, item.mediaType, item.title, "")
                repository.markSynced(item.tmdbId, item.mediaType)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(e, "[FavSync] Failed to add remote favorite to local: tmdbId=${item.tmdbId}")
            }
        }

        // 2. Drop items that are locally SYNCED but missing remotely — they were
        //    removed from another device. Keep local-origin items (non-SYNCED status)
        //    so they can be pushed up in step 3.
        val toPush = localAll.filter {
            it.syncStatus != "SYNCED"
        }
        val syncedOnly = localAll.filter { "${it.tmdbId}_${it.mediaType}" !in remoteKeys && it.syncStatus == "SYNCED" }

        syncedOnly.forEach { item ->
            try {
                repository.deleteFavorite(item.tmdbId, item.mediaType)
                Timber.i("[FavSync] Removed locally-only SYNCED favorite (deleted on other device): tmdbId=${item.tmdbId}")
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(e, "[FavSync] Failed to remove locally-only SYNCED favorite: tmdbId=${item.tmdbId}")
            }
        }
        // 3. Push pending local changes to the remote.
        toPush.forEach { local ->
            try {
                // Statuses other than PENDING_ADD and PENDING_REMOVE are skipped without a call.
                when (local.syncStatus) {
                    "PENDING_ADD" -> {
                        coordinator.addFavorite(FavoriteRequest(local.tmdbId, local.mediaType, local.title, isFavorite = true))
                        repository.markSynced(local.tmdbId, local.mediaType)
                    }
                    "PENDING_REMOVE" -> {
                        coordinator.addFavorite(FavoriteRequest(local.tmdbId, local.mediaType, isFavorite = false))
                        repository.deleteFavorite(local.tmdbId, local.mediaType)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(e, "[FavSync] Failed to push local favorite to remote: tmdbId=${local.tmdbId}")
            }
        }

        // These counts include items whose save or push failed.
        Timber.i("[FavSync] Sync on login complete: ${toPull.size} pulled, ${toPush.size} pushed")
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.e(e, "[FavSync] Sync on login failed")
    }
}

/**
 * Sign out: tell the server, then wipe local state.
 * The server call is best-effort — local logout always proceeds.
 */
suspend fun signOut(
    api: AuthApi,
    tokenStore: TokenStore,
    authState: MutableState<AccountState>,
    repository: MediaRepository,
    loggedIn: MutableState<Boolean?>,
    userName: MutableState<String?>,
    fetchAll: FetchAllSeriesContinuation,
    context: Context,
) {
    Timber.i("[Auth][AccountUI] sign-out requested userId=%s", authState.value.user?.id)
    try {
        api.logout(SignOutRequest(tokenStore.getRefreshToken()))
        Timber.i("[Auth][AccountUI] server accepted sign-out")
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller sees it, not logged as a server failure; the
        // finally block still wipes local state first.
        throw e
    } catch (e: Exception) {
        Timber.w(e, "[Auth][AccountUI] server sign-out failed; clearing local session")
    } finally {
        // This runs after the logout request because that request reads the refresh token; it runs
        // even when the server call fails.
        tokenStore.clearAll()
        try {
            // NonCancellable lets the wipe run even when the coroutine was already cancelled,
            // where a plain suspending call would throw at once.
            withContext(Dispatchers.IO + NonCancellable) { repository.clearLocalFavorites() }
        } catch (e: Exception) {
            Timber.w(e, "[Auth][AccountUI] failed to clear local favorites on sign-out")
        }
        loggedIn.value = false
        userName.value = ""
    }

    // This is skipped when cancellation is rethrown, and only runs after local state is cleared.
    registerDevice(fetchAll, context)
}
