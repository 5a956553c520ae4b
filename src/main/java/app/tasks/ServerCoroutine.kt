/*
 * Runs background workflows as suspending extensions: checking an Emby login, loading similar
 * titles for a detail view, extracting image colours and adding a discovered Jellyfin server.
 * Network, disk and image work is moved onto the IO or Default dispatchers. Results come back
 * through a shared state holder, a returned list, a main-thread callback or a cold flow. Both
 * server paths check the remote server before anything is stored.
 */
package app.tasks

import android.app.Application
import android.content.Context
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import colors.ColorExtractor
import colors.ExtractedColors
import detail.SimilarItemsLoader
import emby.AccessDenied
import emby.EmbyAuthFailure
import emby.EmbyAuthSuccess
import emby.EmbyCredentials
import emby.GatewayError
import emby.InvalidCredentials
import emby.NetworkError
import emby.ServerUnreachable
import emby.UnknownError
import emby.authenticateEmby
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.trailer.MediaItem
import org.jellyfin.sdk.discovery.RecommendedServerInfo
import org.jellyfin.sdk.discovery.RecommendedServerInfoScore
import org.jellyfin.sdk.model.serializer.toUUID
import servers.ServerRepository
import serverstate.Server
import serverstate.ServerAdded
import serverstate.ServerConnecting
import serverstate.ServerUnavailable
import timber.log.Timber

suspend fun EmbyConnectionViewModel.connectEmby(
    url: String,
    username: String,
    password: String,
    displayName: String,
) {
    // Each path sets ConnectionLoading first and then exactly one final state: ConnectionError,
    // ConnectionDuplicate or ConnectionSuccess.
    val state = connectionState
    state.value = ConnectionLoading
    statusMessage.value = "\u6b63\u5728\u9a8c\u8bc1\u8fde\u63a5..."
    Timber.i("[Emby] Testing connection to: $url")

    val application = getApplication<Application>()
    val result = withContext(Dispatchers.IO) {
        authenticateEmby(application, url, username, password, httpClient)
    }

    // The failure branch returns early, so success is only bound for EmbyAuthSuccess.
    val success = when (result) {
        is EmbyAuthSuccess -> result
        is EmbyAuthFailure -> {
            val error = result.error
            Timber.e("[Emby] Authentication failed: $error")
            // Each failure type gets its own message. GatewayError adds its code, and UnknownError
            // passes its own message through.
            val message = when (error) {
                is NetworkError -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e"
                is InvalidCredentials -> "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef"
                is ServerUnreachable -> "\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740"
                is GatewayError -> "\u670d\u52a1\u5668\u7f51\u5173\u9519\u8bef (${error.code})"
                is AccessDenied -> "\u670d\u52a1\u5668\u62d2\u7edd\u8bbf\u95ee\u3002\u53ef\u80fd\u539f\u56e0\uff1aIP\u9650\u5236\u3001\u7528\u6237\u88ab\u5c01\u7981\u3001\u6216\u9700\u8981\u7279\u6b8a\u8ba4\u8bc1\u3002"
                is UnknownError -> error.message
            }
            state.value = ConnectionError(message)
            return
        }
    }

    Timber.i("[Emby] Authentication successful: ${success.userName}")
    // An empty display name falls back to the name reported by the server
    val name = displayName.ifEmpty { success.serverName }
    val normalizedUrl = url.trim().removeSuffix("/").lowercase()
    val editingId = editingSourceId

    // A source with the same address only counts as a duplicate if it is not the one being edited
    val duplicate = sourceRepository.findByTypeAndUrl("EMBY", normalizedUrl)
        ?.takeIf { it.id != editingId }
    if (duplicate != null) {
        Timber.w("[Emby] Duplicate source detected: ${duplicate.name} ($url)")
        state.value = ConnectionDuplicate(duplicate)
        return
    }

    // The save receives both the username that was typed and the name reported by the server, and
    // it returns false on failure instead of throwing.
    val saved = withContext(Dispatchers.IO) {
        saveEmbySource(
            editingId,
            success.isAdmin,
            username,
            success.userName,
            success.serverName,
            name,
            url,
            success.userId,
        )
    }
    if (!saved) {
        state.value = ConnectionError("\u4fdd\u5b58\u6765\u6e90\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
    } else {
        state.value = ConnectionSuccess(name)
    }
}

suspend fun SimilarItemsLoader.loadEmbySimilarItems(
    itemKey: String,
    sourceId: String,
    excludeTmdbId: Int?,
): List<MediaItem> {
    // Without a parsable item id nothing is fetched and the result is an empty list.
    val itemId = extractItemId(itemKey)
    if (itemId == null) {
        Timber.w("[DetailSimilar] source=EMBY sourceId=$sourceId itemId=null, skip")
        return emptyList()
    }
    Timber.d("[DetailSimilar] source=EMBY sourceId=$sourceId itemId=$itemId")

    // Any exception inside this block, from the repository, the client or the filtering, becomes
    // an empty list.
    return try {
        val source = sourceRepository.getById(sourceId)
        if (source == null) {
            Timber.w("[DetailSimilar] skip: source not found for $sourceId")
            return emptyList()
        }
        // Credentials that fail to decode give null here and are skipped the same way as missing
        // ones.
        val credentials = source.credentials?.let { raw ->
            runCatching { json.decodeFromString(EmbyCredentials.serializer(), raw) }.getOrNull()
        }
        val userId = credentials?.userId?.takeIf { it.isNotBlank() }
        // A blank stored token counts as missing.
        val token = tokenStore.getToken(sourceId).takeIf { it.isNotBlank() }
        if (userId == null || token == null) {
            Timber.w("[DetailSimilar] skip: missing userId or token")
            return emptyList()
        }

        val client = clientFactory.create(source.baseUrl, token, sourceId)
        var items = withContext(Dispatchers.IO) { client.getSimilarItems(userId, itemId) }
        if (items.isNotEmpty()) {
            Timber.d("[DetailSimilar] Emby similar result=${items.size}")
        } else {
            Timber.w("[DetailSimilar] Emby similar empty, fallback to recommendations")
            // Up to 16 recommendations are requested, so there is room to drop items before the
            // final cut to 8.
            items = withContext(Dispatchers.IO) { client.getRecommendations(userId, 16) }
            Timber.d("[DetailSimilar] Emby fallback result=${items.size}")
        }

        // A single item that fails to convert is logged and dropped without failing the whole
        // list.
        val mediaItems = items.mapNotNull { item ->
            runCatching { item.toMediaItem(sourceId, client, null) }
                .onFailure { Timber.w(it, "Failed to convert Emby item: ${item.name}") }
                .getOrNull()
        }

        val currentItemId = extractItemId(itemKey)
        // add returns false for an id already seen, so the first item in server order wins; for
        // example, tmdbIds [5, null, 5, 7] keep the first 5, the null and 7.
        val seenTmdbIds = LinkedHashSet<Int>()
        // Shuffling before take(8) gives a different random subset on each call when more than
        // eight items survive.
        mediaItems
            // Drop the item itself and anything with the excluded TMDB id
            .filter { item ->
                item.id != currentItemId && !(item.tmdbId != null && item.tmdbId == excludeTmdbId)
            }
            // Keep one item per TMDB id; items without one are always kept
            .filter { item -> item.tmdbId?.let { seenTmdbIds.add(it) } ?: true }
            .shuffled()
            .take(8)
    } catch (e: Exception) {
        Timber.e(e, "[DetailSimilar] Emby fetch failed")
        emptyList()
    }
}

suspend fun ColorExtractor.extractColors(
    context: Context,
    imageUrl: String,
    cacheKey: String,
    logKey: String,
    onColorsExtracted: (ExtractedColors) -> Unit,
) {
    try {
        // A null bitmap ends the call quietly, with no cache entry and no callback.
        val bitmap = withContext(Dispatchers.IO) { loadBitmap(context, imageUrl) } ?: return
        // Palette generation and the brightness pass are CPU work, so they run on Default rather
        // than IO.
        val palette = withContext(Dispatchers.Default) { Palette.from(bitmap).generate() }
        val brightness = withContext(Dispatchers.Default) { calculateBrightness(bitmap) }

        // Any of the four target swatches may be null, but the dominant colour always gets a value
        // through the fixed fallback.
        val colors = ExtractedColors(
            palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb,
            palette.getSwatchForTarget(Target.VIBRANT)?.rgb,
            palette.getSwatchForTarget(Target.LIGHT_MUTED)?.rgb,
            palette.getSwatchForTarget(Target.MUTED)?.rgb,
            palette.dominantSwatch?.rgb ?: 0xFF1A1A1A.toInt(),
            brightness,
        )
        // The cache is filled before the callback, so a lookup made from inside the callback
        // already finds the entry.
        cache.put(cacheKey, colors)
        withContext(Dispatchers.Main) { onColorsExtracted(colors) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the generic Exception handler below does not swallow
        // it.
        Timber.d("\ud83c\udfa8 Extraction cancelled for $logKey")
        throw e
    } catch (e: Exception) {
        // Other failures are only logged, and the callback is never invoked.
        Timber.e(e, "\ud83c\udfa8 Failed to extract colors")
    }
}

/**
 * A cold flow that runs again on each collection. It emits ServerConnecting, then either
 * ServerUnavailable or ServerAdded, unless an exception escapes.
 */
fun ServerRepository.addServer(address: String): Flow<Any> = flow {
    Timber.i("Adding server %s", address)
    emit(ServerConnecting(address))

    val candidates = jellyfin.discovery.getAddressCandidates(address)
    Timber.i("Found ${candidates.size} candidates")

    val goodServers = mutableListOf<RecommendedServerInfo>()
    val badServers = mutableListOf<RecommendedServerInfo>()
    // Passing BAD as the minimum score keeps every scored candidate in the list.
    val recommended = jellyfin.discovery.getRecommendedServers(candidates, RecommendedServerInfoScore.BAD)
    // Stops at the first great server, sorting the others into good and bad on the way
    val greatServer = recommended.firstOrNull { server ->
        when (server.score) {
            // Scanning stops at the first GREAT entry, so entries after it are never sorted and
            // are left out of the logged counts.
            RecommendedServerInfoScore.GREAT -> true
            RecommendedServerInfoScore.GOOD -> {
                goodServers.add(server)
                false
            }
            else -> {
                badServers.add(server)
                false
            }
        }
    }
    Timber.i(
        "Recommendations: ${if (greatServer == null) 0 else 1} great, " +
            "${goodServers.size} good, ${badServers.size} bad"
    )

    // The first GOOD server is used only when no GREAT one was found.
    val chosenServer = greatServer ?: goodServers.firstOrNull()
    // A chosen server whose system info failed is also reported as unavailable; issues are grouped
    // by address from the good and bad lists only.
    if (chosenServer == null || chosenServer.systemInfo.isFailure) {
        val addressIssues = (badServers + goodServers)
            .groupBy { it.address }
            .mapValues { (_, servers) -> servers.flatMap { it.issues } }
        emit(ServerUnavailable(addressIssues))
        return@flow
    }

    val systemInfo = chosenServer.systemInfo.getOrThrow()
    val api = jellyfin.createApi(baseUrl = chosenServer.address)
    val branding = getBrandingOptions(api)

    // The server id must be present; otherwise !! throws and the flow ends with that exception.
    val id = systemInfo.id!!.toUUID()
    val existing = serverStore.get(id)
    // copy keeps the stored fields that are not listed here, while a new server gets the current
    // time for both timestamps and an empty map.
    val server = if (existing != null) {
        existing.copy(
            name = systemInfo.serverName ?: "Jellyfin Server",
            address = chosenServer.address,
            version = systemInfo.version,
            loginDisclaimer = branding.loginDisclaimer,
            splashscreenEnabled = branding.splashscreenEnabled,
            setupCompleted = systemInfo.startupWizardCompleted ?: true,
            lastUsedTimestamp = Instant.now().toEpochMilli(),
        )
    } else {
        Server(
            systemInfo.serverName ?: "Jellyfin Server",
            chosenServer.address,
            systemInfo.version,
            branding.loginDisclaimer,
            branding.splashscreenEnabled,
            systemInfo.startupWizardCompleted ?: true,
            Instant.now().toEpochMilli(),
            Instant.now().toEpochMilli(),
            emptyMap(),
        )
    }
    // The server is stored and the list refreshed before ServerAdded is emitted, so collectors
    // that react to it see the updated list.
    serverStore.set(id, server)
    refreshServers()

    emit(ServerAdded(id, systemInfo))
}
