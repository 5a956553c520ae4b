/*
 * Leftovers of app/task/CoroutineTask (a merged suspend block), moved here verbatim: kind 1, the Emby "similar
 * items" lookup of a details screen (constructor, its `when` label and body), which no project file constructs
 * (app/media7/SimilarMediaFinder, which the Koin bodies build, does this work itself). It stands on classes the
 * tree lacks (emby.EmbyApi, EmbyTask, EmbyListTask, media.MediaItem). Kept out of the build (build/excluded.txt)
 * as a leftover, with the imports that only it uses.
 */
package app.task

import emby.EmbyApi
import app.emby.EmbyCredentials
import app.emby.EmbyItem
import emby.EmbyListTask
import emby.EmbyTask
import media.MediaItem
import app.media7.SimilarMediaFinder

    /**
     * tmdbId is held in owner and finder in fourthArg.
     */
    constructor(finder: SimilarMediaFinder, mediaKey: String, sourceId: String, tmdbId: Int?) :
        this(1, tmdbId, null, null, mediaKey, sourceId, null, finder)

        1 -> findSimilar()

    private suspend fun findSimilar(): Any? {
        val mediaKey = firstArg as String
        val sourceId = secondArg as String
        val finder = fourthArg as SimilarMediaFinder
        val itemId = finder.resolveItemId(mediaKey)
        if (itemId == null) {
            Timber.w("[DetailSimilar] source=EMBY sourceId=$sourceId itemId=null, skip")
            return emptyList<MediaItem>()
        }
        Timber.d("[DetailSimilar] source=EMBY sourceId=$sourceId itemId=$itemId")
        try {
            val source = finder.sourceRepository.getById(sourceId) as MediaSourceEntity?
            if (source == null) {
                Timber.w("[DetailSimilar] skip: source not found for $sourceId")
                return emptyList<MediaItem>()
            }
            val credentialsJson = source.credentials
            val credentials = if (credentialsJson != null) {
                runCatching {
                    finder.json.decodeFromString(EmbyCredentials.serializer(), credentialsJson)
                }.getOrNull()
            } else {
                null
            }
            val userId = credentials?.userId?.takeUnless { it.isBlank() }
            // A blank stored token counts as missing, the same as a blank userId.
            val token = finder.tokenStore.getToken(sourceId).takeUnless { it.isBlank() }
            if (userId == null || token == null) {
                Timber.w("[DetailSimilar] skip: missing userId or token")
                return emptyList<MediaItem>()
            }
            val client = finder.clientFactory.create(source.baseUrl, token, sourceId) as EmbyApi
            var items = withContext(Dispatchers.IO, EmbyTask(4, userId, itemId, client)) as List<EmbyItem>
            if (items.isNotEmpty()) {
                Timber.d("[DetailSimilar] Emby similar result=${items.size}")
            } else {
                Timber.w("[DetailSimilar] Emby similar empty, fallback to recommendations")
                // When the similar list is empty, up to 16 recommendations are fetched instead.
                items = withContext(Dispatchers.IO, EmbyListTask(client, userId, 16, 1)) as List<EmbyItem>
                Timber.d("[DetailSimilar] Emby fallback result=${items.size}")
            }
            // A single item that fails to convert is logged and dropped without failing the whole
            // list.
            val mediaItems = items.mapNotNull { item ->
                val converted = runCatching { item.toMediaItem(sourceId, client, null) }
                val failure = converted.exceptionOrNull()
                if (failure != null) {
                    Timber.w(failure, "Failed to convert Emby item: ${item.name}")
                }
                converted.getOrNull() as MediaItem?
            }
            val currentItemId = finder.resolveItemId(mediaKey)
            val tmdbId = owner as Int?
            // Drop the current item itself
            val others = mediaItems.filter { item ->
                val sameItem = item.id == currentItemId
                // Items without a tmdb id are never dropped by the tmdb match, only by matching
                // the current item id.
                val sameTmdb = item.tmdbId != null && item.tmdbId == tmdbId
                !sameItem && !sameTmdb
            }
            // Keep one item per tmdb id; items without one are always kept
            val seen = LinkedHashSet<Int>()
            val distinct = others.filter { item ->
                val id = item.tmdbId
                // seen.add returns false on a repeat, so the first item per tmdb id is kept.
                if (id == null) true else seen.add(id)
            }
            // Shuffled so each call can show a different selection, and at most 8 items are
            // returned.
            return distinct.shuffled().take(8)
        } catch (e: Exception) {
            Timber.e(e, "[DetailSimilar] Emby fetch failed")
        }
        return emptyList<MediaItem>()
    }
