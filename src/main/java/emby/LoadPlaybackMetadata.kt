package emby

import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaEntity
import logging.AppLog
import emby.EmbyPathParser.parse as parseEmbyUrl
import java.util.concurrent.CancellationException

// ════════════════════════════════════════════════════════════════════════
// Playback metadata — fetch a single item's full context (series/episode/
// poster) for display in the player, returned as a MediaEntity and cached
// per path until the session fingerprint changes.
// ════════════════════════════════════════════════════════════════════════
internal class LoadPlaybackMetadata(private val path: String, private val repository: EmbyDetailRepository) {
    suspend operator fun invoke(): MediaEntity?{
        val EMBY_SCHEME = "emby://"
        val logger = AppLog.logger
        val cache = repository.itemCache
        val key = path
        // A path given without the scheme is prefixed before parsing; an unparseable path yields
        // null and nothing is cached.
        val ref = parseEmbyUrl(if (key.startsWith(EMBY_SCHEME)) key else EMBY_SCHEME + key)
            ?.let { EmbyItemRef(it.sourceId, it.itemId) }
            ?: return null
        val session = repository.resolveSession(ref, null) ?: return null
        val client = session.client
        val userId = session.userId
        val sourceId = session.source.id
        val itemId = ref.itemId
        // Built from the session's source id, so the stored path can differ from the raw key the
        // cache uses.
        val mediaPath = "$EMBY_SCHEME$sourceId/$itemId"

        // A cached entry is reused only while the session fingerprint matches;
        // otherwise it is dropped and the metadata is loaded again.
        cache.get(key)?.let { cached ->
            if (cached.fingerprint == session.fingerprint) {
                return cached.entity
            }
            logger.debug(
                "[EmbyDetailRepo] loadPlaybackMetadata: cache stale (source baseUrl/token changed) path=%s, reload",
                mediaPath
            )
            // The stale entry is dropped first, so if the reload below fails a later call does not
            // get the outdated entity.
            cache.remove(key)
        }

        // A missing item returns null without caching, so the next call tries again.
        val item = client.getItem(userId, itemId) ?: return null
        val isEpisode = item.type.normalizeEmbyItemType() == "episode"
        // Only episodes with a non-blank series id take the series branches below.
        val seriesId = item.seriesId?.takeIf { isEpisode && it.isNotBlank() }

        // Poster: the item's own Primary image, else its Thumb image.
        val posterUrl = item.id?.let { epId ->
            item.imageTags?.get("Primary")?.let {
                client.imageUrl(epId, "Primary", 400, it)
            } ?: item.imageTags?.get("Thumb")?.let {
                client.imageUrl(epId, "Thumb", 400, it)
            }
        }
        // For episodes the series item is fetched as well (logo and provider
        // ids); a failure there is logged and ignored.
        val seriesItem = seriesId?.let { sid ->
            try {
                client.getItem(userId, sid)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
                throw e
            } catch (e: Exception) {
                logger.error(e, "[Segment][Emby] series metadata unavailable id=%s", sid)
                null
            }
        }
        val parentLogoTag = item.parentLogoImageTag
        val parentLogoItemId = item.parentLogoItemId?.takeIf { it.isNotBlank() }
        val ownLogoUrl = item.imageTags?.get("Logo")?.takeIf { it.isNotBlank() }
            ?.let { client.imageUrl(itemId, "Logo", 400, it) }
        // Logo: the item's own, else the parent logo item, else the series logo.
        val logoUrl = when {
            ownLogoUrl != null -> ownLogoUrl
            // The parent logo tag may be null here; the URL is built regardless.
            parentLogoItemId != null ->
                client.imageUrl(parentLogoItemId, "Logo", 400, parentLogoTag)
            seriesId != null -> {
                seriesItem?.imageTags?.get("Logo")?.let { logoTag ->
                    client.imageUrl(seriesId, "Logo", 400, logoTag)
                }
            }
            else -> null
        }
        logger.debug("[PlayerLogo][Emby] metadata item=%s episode=%s ownLogo=%s parentLogo=%s resolved=%s", itemId, isEpisode, item.imageTags?.containsKey("Logo") == true, !item.parentLogoItemId.isNullOrBlank(), logoUrl != null)
        val thumbUrl = when {
            // Episodes show the series' Primary image here, not their own.
            seriesId != null -> client.imageUrl(seriesId, "Primary", 400)
            else -> client.primaryImageUrl(item, 400)
        }
        // Backdrop: for episodes the parent backdrop item, else the series.
        // Otherwise the item's own first backdrop, else the parent backdrop item.
        val backdropUrl = when {
            seriesId != null -> {
                item.parentBackdropItemId?.let { parentId ->
                    client.imageUrl(parentId, "Backdrop", 800)
                } ?: client.imageUrl(seriesId, "Backdrop", 800)
            }
            else -> {
                // The first backdrop tag goes with image index 0.
                item.backdropImageTags?.firstOrNull()?.let { tag ->
                    item.id?.let { id -> client.imageUrl(id, "Backdrop", 800, tag, 0) }
                } ?: item.parentBackdropItemId?.let { parentId ->
                    client.imageUrl(parentId, "Backdrop", 800)
                }
            }
        }

        // Provider id keys are tried in several casings.
        val seriesImdb = seriesItem?.providerIds?.let { ids -> ids["IMDb"] ?: ids["Imdb"] ?: ids["imdb"] ?: ids["IMDB"] }
        // A TMDB id that is not numeric becomes null.
        val seriesTmdb = seriesItem?.providerIds?.let { ids -> (ids["Tmdb"] ?: ids["TMDB"] ?: ids["tmdb"])?.toIntOrNull() }
        logger.debug("[Segment][Emby] identity episode=%s series=%s imdb=%s tmdb=%s", isEpisode, seriesId, seriesImdb, seriesTmdb)
        val entity = MediaEntity(
            path = mediaPath,
            sourceId = sourceId,
            title = item.name ?: "Unknown",
            year = item.productionYear,
            // Episodes take the series' provider ids.
            tmdbId = if (isEpisode) seriesTmdb else item.providerIds?.let { ids -> (ids["Tmdb"] ?: ids["TMDB"] ?: ids["tmdb"])?.toIntOrNull() },
            imdbId = if (isEpisode) {
                seriesImdb
            } else item.providerIds?.let { ids ->
                ids["IMDb"]
                    ?: ids["Imdb"] ?: ids["imdb"] ?: ids["IMDB"]
            },
            type = if (isEpisode) "episode" else "movie",
            seriesName = item.seriesName,
            seasonNumber = item.seasonNumber,
            episodeNumber = item.episodeNumber,
            overview = item.overview,
            thumbUrl = thumbUrl,
            backdropUrl = backdropUrl,
            logoResUrl = logoUrl,
            posterUrl = posterUrl,
            sourceType = SourceType.EMBY,
            // Run time ticks are 100 ns units; 600,000,000 ticks make a minute.
            runtimeMinutes = item.runTimeTicks?.let { ticks ->
                val minutes = (ticks / 600_000_000L).toInt()
                // Division truncates: 72,000,000,000 ticks give 120 minutes, and anything under
                // 600,000,000 ticks gives 0, which is stored as null.
                if (minutes > 0) minutes else null
            },
        )
        logger.debug(
            "[EmbyDetailRepo] loadPlaybackMetadata OK path=%s title=%s series=%s S%sE%s poster=%s still=%s",
            mediaPath, entity.title, entity.seriesName,
            entity.seasonNumber, entity.episodeNumber,
            thumbUrl != null, posterUrl != null
        )
        // Only a complete load is cached, stamped with the fingerprint it was loaded under.
        cache.put(key, StampedMeta(session.fingerprint, entity))
        return entity
    }
}
