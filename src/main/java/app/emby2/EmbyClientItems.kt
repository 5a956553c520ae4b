package app.emby2

import android.net.Uri
import app.emby.EmbyClient
import app.emby.EmbyItem
import app.emby.EmbyItemsResponse
import app.items.RemoteItem
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import timber.log.Timber

/*
 * The Emby calls and the item conversion that HeroLoader, CategoryItemsLoader and ResumeSync make
 * on EmbyClient, whose suspend members stand here in their decompiled Java form (a Continuation as
 * the last argument).
 */

/** The hero row candidates of userId (EmbyClient.getHeroCandidates). */
@Suppress("UNCHECKED_CAST")
suspend fun EmbyClient.getHeroItems(userId: String, limit: Int): List<EmbyItem> =
    getHeroCandidates(userId, limit) as List<EmbyItem>

/**
 * The first limit items under the library view categoryId, searched recursively, with the total
 * the server reports (EmbyClient.queryItems with its default fields and no sorting).
 */
@Suppress("UNCHECKED_CAST")
suspend fun EmbyClient.getItems(userId: String, categoryId: String, limit: Int): Pair<List<EmbyItem>, Int?> =
    suspendCoroutineUninterceptedOrReturn<Any?> {
        EmbyClient.queryItems(this, userId, categoryId, true, 0, limit, null, null, it, 0x60)
    } as Pair<List<EmbyItem>, Int?>

/**
 * The user data (position, played flag, last played date) of the items ids, as the user userId
 * sees them: Users/userId/Items?Ids=… . null when the request or its decoding fails, so the caller
 * can tell a failed lookup from items the server no longer has.
 */
suspend fun EmbyClient.resolveByIds(ids: List<String>, userId: String): List<EmbyItem>? =
    withContext(Dispatchers.IO) {
        if (ids.isEmpty()) return@withContext emptyList<EmbyItem>()
        try {
            val url = serverUrl.trimEnd('/') + "/Users/" + Uri.encode(userId) + "/Items?Ids=" +
                ids.joinToString(",") { Uri.encode(it) } + "&Fields=UserData,RunTimeTicks&EnableTotalRecordCount=false"
            val builder = Request.Builder().url(url)
            addAuthHeaders(builder)
            httpClient.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.w("[EmbyResume][%s] getItemsUserData failed: HTTP %d count=%d", sourceId, response.code, ids.size)
                    return@withContext null
                }
                val text = response.body?.string().orEmpty()
                primaryJson.decodeFromString(EmbyItemsResponse.Companion.serializer(), text).items as List<EmbyItem>? ?: emptyList()
            }
        } catch (e: Exception) {
            Timber.e(e, "[EmbyResume][%s] getItemsUserData exception: count=%d", sourceId, ids.size)
            null
        }
    }

/**
 * This Emby item as a home row item of source sourceId: the poster at posterMaxWidth (null keeps
 * the original size), the first backdrop (or the parent's), the logo, and the TMDB id from the
 * provider ids. Emby ids are not UUIDs, so the Jellyfin item it carries gets a name-based UUID of
 * the Emby id; the Emby id itself stays in id. Throws when the item has no id.
 */
fun EmbyItem.toRemoteItem(sourceId: String, client: EmbyClient, posterMaxWidth: Int?): RemoteItem {
    val itemId = id ?: throw IllegalArgumentException("Emby item without Id: $name")
    val backdropTag = (backdropImageTags as List<String>?)?.firstOrNull()
    val backdrop = when {
        backdropTag != null -> client.buildImageUrl(itemId, "Backdrop", null, backdropTag, 0)
        parentBackdropItemId != null -> client.buildImageUrl(parentBackdropItemId, "Backdrop", null, null, 0)
        else -> null
    }
    val logoTag = (imageTags as Map<String, String>?)?.get("Logo")
    val logo = when {
        logoTag != null -> client.buildImageUrl(itemId, "Logo", null, logoTag, null)
        parentLogoItemId != null -> client.buildImageUrl(parentLogoItemId, "Logo", null, parentLogoImageTag, null)
        else -> null
    }
    val kind = type?.let { BaseItemKind.fromNameOrNull(it) } ?: BaseItemKind.VIDEO
    val title = name ?: ""
    return RemoteItem(
        itemId,
        title,
        client.getItemImageUrl(this, posterMaxWidth)?.let { Uri.parse(it) },
        backdrop,
        kind == BaseItemKind.MOVIE || kind == BaseItemKind.EPISODE || kind == BaseItemKind.VIDEO,
        type ?: "Video",
        sourceId,
        productionYear,
        overview,
        (providerIds as Map<String, String>?)?.entries?.firstOrNull { it.key.equals("Tmdb", true) }?.value?.toIntOrNull(),
        genres as List<String>?,
        logo,
        sourceId,
        BaseItemDto(id = UUID.nameUUIDFromBytes(itemId.toByteArray()), type = kind, name = title, serverId = sourceId),
    )
}

/**
 * The items of the type mediaType ("Movie" or "Series") that the server has under the TMDB id
 * tmdbId, as the user userId sees them (the paged provider lookup of fetchDetailVersions).
 */
suspend fun EmbyClient.getItemsByTmdbId(userId: String, tmdbId: Int, mediaType: String): List<EmbyItem> =
    app.emby.fetchDetailVersions(tmdbId, userId, mediaType, this)
