/*
 * Signs an account out and reconciles favorites between the server and the local store. signOut
 * asks the server to end the session, then, whether that call succeeded or failed, clears tokens
 * and the remoteApi data, resets the pairing state and starts pairing again. syncFavorites reads
 * the remote and local lists once, matches entries by a tmdbId_mediaType key, then pulls
 * remote-only entries, handles SYNCED local entries that are missing remotely, and pushes pending
 * local changes, in that order. Failures on single items are logged and skipped so the rest of the
 * sync continues, while cancellation is rethrown.
 */
package app.settings

import account.FavoriteRequest
import account.LogoutRequest
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.AccountState
import app.auth.AuthApi
import app.auth.AuthBootstrap
import app.auth.TokenStore
import app.auth.TvQrPairingController
import app.settings.AccountScreen.startPairing
import timber.log.Timber
import app.media.sync.RemoteApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class AccountSyncCoroutine {
    suspend fun signOut(
        authApi: AuthApi,
        tokenStore: TokenStore,
        accountState: State<AccountState>,
        remoteApi: RemoteApi,
        pairingFlag: MutableState<Boolean>,
        sessionCode: MutableState<String>,
        pairing: TvQrPairingController,
        context: Context,
    ) {
        // The user is read before any state is cleared, so the log still shows who asked to sign
        // out.
        val user = accountState.value.user
        Timber.i("[Auth][AccountUI] sign-out requested userId=%s", user?.id)
        try {
            // The refresh token must be read here, before clearAll in the finally block removes
            // it.
            authApi.logout(LogoutRequest(refreshToken = tokenStore.refreshToken()))
            Timber.i("[Auth][AccountUI] server accepted sign-out")
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled caller is not logged as a server failure; the finally
            // block still runs before the exception leaves.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[Auth][AccountUI] server sign-out failed; clearing local session")
        } finally {
            // Runs on every path, so the local session ends even when the server call fails.
            tokenStore.clearAll()
            try {
                // Local cleanup must finish even if the caller was cancelled
                withContext(Dispatchers.IO + NonCancellable) { remoteApi.clear() }
            } catch (e: Exception) {
                Timber.w(e, "[Auth][AccountUI] failed to clear local favorites on sign-out")
            }
            // The pairing flag and session code are reset so the next pairing starts from an empty
            // state.
            pairingFlag.value = false
            sessionCode.value = ""
        }
        // Reached only when nothing propagates out of the try block; on cancellation the method
        // exits before pairing starts.
        startPairing(pairing, context)
    }

    /**
     * Any failure in the outer fetches is logged and the whole sync is skipped; only cancellation
     * escapes to the caller.
     */
    suspend fun syncFavorites(bootstrap: AuthBootstrap) {
        try {
            val remoteListResp = bootstrap.settings.getFavorites()
            val remoteFavs = remoteListResp.favorites
            val localFavs = bootstrap.store.storeBinding()
            
            // Keys join id and type, e.g. tmdbId 550 with mediaType movie gives "550_movie", so
            // the same id with another type counts as a different entry.
            val localPendingRemoveKeys = localFavs.filter { it.syncStatus == "PENDING_REMOVE" }.map { "${it.tmdbId}_${it.mediaType}" }.toSet()
            val localNonPendingKeys = localFavs.filter { it.syncStatus != "PENDING_REMOVE" }.map { "${it.tmdbId}_${it.mediaType}" }.toSet()
            val remoteKeys = remoteFavs.map { "${it.tmdbId}_${it.mediaType}" }.toSet()
            
            // 1. Pull remote favorites not present locally
            val toPull = remoteFavs.filter { remoteFav -> 
                val key = "${remoteFav.tmdbId}_${remoteFav.mediaType}"
                // A remote entry is pulled only if no local entry has its key, so one marked
                // PENDING_REMOVE locally is not brought back.
                key !in localNonPendingKeys && key !in localPendingRemoveKeys 
            }
            toPull.forEach { remoteFav ->
                try {
                    bootstrap.store.fetchFileList(
                        remoteFav.tmdbId,
                        remoteFav.mediaType,
                        remoteFav.mediaTitle,
                        ""
                    )
                    bootstrap.store.fetchFolder(remoteFav.tmdbId, remoteFav.mediaType)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Timber.w(e, "[FavSync] Failed to add remote favorite to local: tmdbId=${remoteFav.tmdbId}")
                }
            }
            
            // Built from the snapshot taken before the pull, so entries pulled above are not part
            // of this list.
            val toPush = localFavs.filter { localFav ->
                localFav.syncStatus != "SYNCED"
            }
            // Only SYNCED entries are dropped; local entries that are still pending stay even if
            // the server lacks them.
            val toRemoveLocally = localFavs.filter { localFav ->
                val key = "${localFav.tmdbId}_${localFav.mediaType}"
                key !in remoteKeys && localFav.syncStatus == "SYNCED"
            }

            // 2. Drop local SYNCED favorites that are gone remotely
            toRemoveLocally.forEach { localFav ->
                try {
                    bootstrap.store.fetchRemoteFiles(localFav.tmdbId, localFav.mediaType)
                    Timber.i("[FavSync] Removed locally-only SYNCED favorite (deleted on other device): tmdbId=${localFav.tmdbId}")
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Timber.w(e, "[FavSync] Failed to remove locally-only SYNCED favorite: tmdbId=${localFav.tmdbId}")
                }
            }

            // 3. Push pending local favorite changes
            toPush.forEach { localFav ->
                try {
                    // Statuses other than these two do nothing here but still count in the pushed
                    // total logged below.
                    when (localFav.syncStatus) {
                        "PENDING_ADD" -> {
                            bootstrap.settings.addFavorite(
                                FavoriteRequest(
                                    tmdbId = localFav.tmdbId,
                                    mediaTitle = localFav.title,
                                    mediaType = localFav.mediaType,
                                    added = true
                                )
                            )
                            bootstrap.store.fetchFolder(localFav.tmdbId, localFav.mediaType)
                        }
                        "PENDING_REMOVE" -> {
                            bootstrap.settings.addFavorite(
                                FavoriteRequest(
                                    tmdbId = localFav.tmdbId,
                                    mediaType = localFav.mediaType,
                                    added = false
                                )
                            )
                            // The local entry is handled only after the server call returns; if
                            // the call throws, it stays pending for a later sync.
                            bootstrap.store.fetchRemoteFiles(localFav.tmdbId, localFav.mediaType)
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Timber.w(e, "[FavSync] Failed to push local favorite to remote: tmdbId=${localFav.tmdbId}")
                }
            }
            
            // The counts are list sizes, so they include items whose calls failed and were only
            // logged.
            Timber.i("[FavSync] Sync on login complete: ${toPull.size} pulled, ${toPush.size} pushed")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "[FavSync] Sync on login failed")
        }
    }
}
