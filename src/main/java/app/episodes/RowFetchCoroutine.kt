/*
 * Runs paged server queries for detail-page rows and a version-preference update, each on the IO
 * dispatcher. The four row helpers differ only in the request type and the factory and task kinds
 * they pass to loadRow. loadRow fills the Scope's total and items, may show the empty state, and
 * then reports through complete.
 */
package app.episodes

import app.di.factories.RowItemFactory
import app.di.factories.Scope
import app.library.ItemQueryTask
import app.media.sync.SuspendWorkTask
import org.jellyfin.sdk.api.client.ApiClient as ApiSession
import app.util.AppUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest
import org.jellyfin.sdk.model.api.request.GetArtistsRequest
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest
import timber.log.Timber

internal suspend fun MediaVersionController.refreshPreference(pageSize: Int, value: String) {
    // The events mutex serializes preference updates: a second call suspends at lock until the
    // first ends, and finally unlocks even after a failure or cancellation.
    val mutex = events
    mutex.lock()
    try {
        // SuspendWorkTask is run as the IO block, and its result is discarded.
        withContext(Dispatchers.IO, SuspendWorkTask(this, pageSize, value, /* completion = */ null, 6))
    } catch (e: CancellationException) { throw e } catch (e: Exception) {
        Timber.w("[DetailVersions] preference FAIL reason=%s", e.javaClass.simpleName)
    } finally {
        mutex.unlock()
    }
}

// ── Row load helpers ───────────────────────────────

internal suspend fun Scope.loadAlbumArtistRow(session: ApiSession, request: GetAlbumArtistsRequest, offset: Int, pageSize: Int): Unit =
    loadRow(session, request, offset, pageSize, factoryKind = 0, taskKind = 4, emptyOnZero = false)

internal suspend fun Scope.loadArtistRow(session: ApiSession, request: GetArtistsRequest, offset: Int, pageSize: Int): Unit =
    loadRow(session, request, offset, pageSize, factoryKind = 1, taskKind = 5, emptyOnZero = false)

/**
 * Only item rows judge emptiness by loadedCount after the replace, not by the page that was
 * fetched.
 */
internal suspend fun Scope.loadItemRow(session: ApiSession, request: GetItemsRequest, offset: Int, pageSize: Int): Unit =
    loadRow(session, request, offset, pageSize, factoryKind = 2, taskKind = 6, emptyOnZero = true)

internal suspend fun Scope.loadLiveTvRow(session: ApiSession, request: GetLiveTvChannelsRequest, offset: Int, pageSize: Int): Unit =
    loadRow(session, request, offset, pageSize, factoryKind = 4, taskKind = 7, emptyOnZero = false)

private suspend fun Scope.loadRow(
    session: ApiSession,
    request: Any,
    offset: Int,
    pageSize: Int,
    factoryKind: Int,
    taskKind: Int,
    emptyOnZero: Boolean
) {
    // runCatching keeps every failure inside the row, including a failed cast of the query result,
    // so complete below runs on every path.
    val r = runCatching {
        val data = withContext(
            Dispatchers.IO,
            ItemQueryTask(session, request, offset, pageSize, /* completion = */ null, taskKind)
        ) as BaseItemDtoQueryResult
        totalRecordCount = data.totalRecordCount
        val factory = RowItemFactory(this, factoryKind)
        AppUtils.replaceItems(this, data.items, factory)
        // With emptyOnZero, a page that has items still shows empty if loadedCount is 0 after the
        // replace; otherwise only an empty page does.
        if (if (emptyOnZero) loadedCount == 0 else data.items.isEmpty()) showEmpty()
    }
    // complete gets null on success and the caught exception on failure.
    complete(r.exceptionOrNull() as? Exception)
}
