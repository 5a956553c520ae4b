/*
 * Synchronises Emby resume positions with local playback history, saves WebDAV sources scanned
 * from a QR code, and runs concurrent loads for live TV guide data and season episodes. The resume
 * path opens a session, fetches the server's resume list, matches recent local history rows to it
 * by item id, then upserts matched items and reconciles rows the server no longer lists. The save
 * path checks for a duplicate, writes credentials first and then the database row, and removes the
 * credentials again if the insert fails.
 */
package app.media.sync

import emby.PathRef
import app.emby.library.EmbyResumeSyncer
import app.emby.uri.EmbyUriParser
import app.episodes.EpisodeDetailCache
import app.media.model.SourceType
import app.screen.ComposeLambdaDispatch
import app.trailer.ServerAddress
import app.tasks.BrowseViewModel
import app.tasks.DuplicateSourceFound
import app.tasks.FailedWithMessage
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.jellyfin.sdk.api.operations.LiveTvApi
import timber.log.Timber

class EmbyWebDavSyncTask(
    private val resumeSyncer: EmbyResumeSyncer,
    private val sourceId: String
) {
    /**
     * Both the fetch and the result conversion run inside the permit, so the semaphore limits
     * whole fetch-and-convert jobs, not just the network call.
     */
    suspend fun fetchWithPermit(semaphore: Semaphore, fetcher: ItemFetcher, key: String) =
        semaphore.withPermit {
            val response = fetcher.fetch(key)
            fetcher.toResult(response)
        }

    /**
     * Returns the number of upserted rows plus reconciled rows. Returns 0 when no session can be
     * opened or the resume list cannot be fetched.
     */
    suspend fun resumeSync(): Int {
        val session = withContext(Dispatchers.IO) { resumeSyncer.sessionFactory.openSession(sourceId) }
        if (session == null) {
            Timber.w("[EmbyResume] 无法建立 Emby 会话，跳过 sourceId=%s", sourceId)
            return 0
        }
        val client = session.client
        val userId = session.userId
        val resumeItems = withContext(Dispatchers.IO) { client.getResumeItems(userId) }
        // A null list means the fetch failed, which is different from an empty list. Stopping here
        // keeps every local row from being treated as missing on the server and reconciled away.
        if (resumeItems == null) {
            Timber.w("[EmbyResume] Resume 拉取失败，本轮不同步也不核对: sourceId=%s", sourceId)
            return 0
        }
        // Only Emby rows among those returned by getRecent(200) are considered.
        val embyHistories = resumeSyncer.historyDao.getRecent(200).filter { it.sourceType == "EMBY" }
        val itemIdToHistories = ArrayList<Pair<String, PlaybackHistory>>()
        for (history in embyHistories) {
            var mediaPath = history.mediaPath
            if (!mediaPath.startsWith("emby://")) {
                mediaPath = "emby://$mediaPath"
            }
            val parsed = EmbyUriParser.parse(mediaPath)
            val refOpt = if (parsed == null) null else PathRef(parsed.sourceId, parsed.itemId)
            if (refOpt == null) {
                continue
            }
            // Fall back to the history row's own source when the path carries none
            var effectiveSourceId = refOpt.sourceId
            if (effectiveSourceId == null) {
                effectiveSourceId = history.sourceId
                // A blank row source becomes null. Null never equals the non-null sourceId, so
                // such rows are dropped.
                if (effectiveSourceId.isBlank()) {
                    effectiveSourceId = null
                }
            }
            if (effectiveSourceId == sourceId) {
                itemIdToHistories.add(Pair(refOpt.itemId, history))
            }
        }
        // LinkedHashMap keeps first-seen order, and several history rows for the same item share
        // one list.
        val groupedByItem = LinkedHashMap<String, MutableList<PlaybackHistory>>()
        for (pair in itemIdToHistories) {
            groupedByItem.getOrPut(pair.first) { ArrayList() }.add(pair.second)
        }
        val upserted = resumeSyncer.upsertResumeItems(resumeItems, groupedByItem, sourceId, client)
        val serverItemIds = resumeItems.mapNotNull { it.itemId }.toSet()
        // Local rows whose item is no longer in the server's resume list
        val missingOnServer = LinkedHashMap<String, MutableList<PlaybackHistory>>()
        for (entry in groupedByItem.entries) {
            if (!serverItemIds.contains(entry.key)) {
                missingOnServer[entry.key] = entry.value
            }
        }
        val reconciled = resumeSyncer.reconcileMissing(missingOnServer, client, userId)
        Timber.i(
            "[EmbyResume] 同步完成 sourceId=%s serverResume=%d localRows=%d upserted=%d reconciled=%d",
            sourceId, resumeItems.size, groupedByItem.size, upserted, reconciled
        )
        return upserted + reconciled
    }

    suspend fun saveQrSource(
        addressInput: ServerAddress,
        connected: String,
        viewModel: BrowseViewModel
    ): String {
        val credentials = viewModel.credentialStore
        val sourceDao = viewModel.sourceRepository
        val baseUrl: String = addressInput.scheme
        val port: Int = if (addressInput.port > 0) addressInput.port else if (baseUrl == "https") 443 else 80
        val originalUrl: String = baseUrl + "://" + addressInput.host + ":" + port + addressInput.path
        val normalizedConnected: String = connected.trim().removeSuffix("/").lowercase(Locale.ROOT)
        val existingSource: MediaSourceEntity? = sourceDao.findSource("WEBDAV", normalizedConnected)
        if (existingSource != null) {
            Timber.w("[QrConfig] Duplicate source detected: " + existingSource.name + " (" + connected + ")")
            viewModel.events.g(DuplicateSourceFound(existingSource))
            // An empty string tells the caller that nothing was saved.
            return ""
        }
        val name = if (addressInput.name.isBlank()) addressInput.host else addressInput.name
        val username: String = addressInput.username
        Timber.i("[QrConfig] Saving source: $name original=$originalUrl connected=$connected")
        // The password is kept in the credential store, not in the stored config
        val formJson: String = buildJsonObject {
            put("username", username)
            put("password", "")
            put("secure", true)
        }.toString()
        val id: String = UUID.randomUUID().toString()
        val source = MediaSourceEntity(id, name, SourceType.WEBDAV, connected, addressInput.path, formJson)
        try {
            // Credentials are written before the row is inserted, so both failure paths must
            // remove them. A null password is stored as an empty string.
            credentials.save(id, username, addressInput.password ?: "")
            val rowId = sourceDao.addSource(source, false)
            return finishSave(viewModel, credentials, id, name, rowId)
        } catch (e: Exception) {
            Timber.e(e, "[QrConfig] Failed to save source to DB")
            // runCatching keeps a failing removal from replacing the original exception, which is
            // rethrown.
            runCatching { credentials.remove(id) }
            throw e
        }
    }

    private fun finishSave(viewModel: BrowseViewModel, credentials: app.remote.CredentialStore, id: String, name: String, rowId: Long): String {
        // A negative row id is treated as a failed insert. The credentials are removed, an error
        // event is sent, and an empty string is returned; otherwise the source name is returned.
        if (rowId < 0) {
            Timber.e("[QrConfig] addSource failed rowId=%s sourceId=%s", rowId, id)
            credentials.remove(id)
            viewModel.events.g(FailedWithMessage("保存来源失败，请重试"))
            return ""
        }
        Timber.i("[QrConfig] Source saved successfully with ID $id and name $name")
        return name
    }

    suspend fun loadCredentialsTask(
        scope: CoroutineScope,
        client: Lazy<LiveTvApi>,
        vm: ComposeLambdaDispatch,
        notifier: (Throwable) -> Unit
    ) {
        // Programs and timers are requested concurrently on the IO dispatcher. Any failure from
        // either request, or from awaiting it, reaches the notifier; on success the guide callback
        // gets both lists together.
        val credentialsResult = runCatching {
            val programs = scope.async(Dispatchers.IO) { client.value.getPrograms().content }
            val timers = scope.async(Dispatchers.IO) { client.value.getTimers().content }
            Pair(programs.await(), timers.await())
        }
        val errorOrNull = credentialsResult.exceptionOrNull()
        if (errorOrNull == null) {
            val pair = credentialsResult.getOrThrow()
            vm.onGuideLoaded(pair.first, pair.second)
        } else {
            notifier.invoke(errorOrNull)
        }
    }

    /**
     * Starts one coroutine per episode number, and the shared semaphore caps how many cache loads
     * run at once. awaitAll returns the results in the order of episodeIds, and an empty list
     * gives an empty result.
     */
    suspend fun loadSeasonEpisodes(
        scope: CoroutineScope,
        episodeIds: List<Int>,
        season: Int,
        sourceKey: String,
        semaphore: Semaphore,
        detailCache: EpisodeDetailCache,
        region: String
    ) = episodeIds.map { episodeNum ->
        scope.async {
            semaphore.withPermit {
                detailCache.loadEpisode(season, episodeNum, sourceKey, region)
            }
        }
    }.awaitAll()
}
