package app.mapping

import com.garretec.tv.data.database.entity.MediaEntity
import java.util.UUID
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind

/**
 * A local media row as the player takes it (LocalDetailsSuspend's play): a BaseItemDto whose id is a
 * name-based UUID of the row's path (the same path always gives the same id; a random one only if that
 * fails), with the row's title, path, year, series and episode numbers. The type follows the row's media
 * type ("tv" like "series", "audio" a music artist, "music" a music album, anything else a movie).
 * Written from its caller and the kept-out AppUtils.toMediaItem, which did the same on another SDK version.
 */
object MediaMapper {
    @JvmStatic
    fun toBaseItemDto(entity: MediaEntity): BaseItemDto {
        val id = try {
            UUID.nameUUIDFromBytes(entity.localPath.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            UUID.randomUUID()
        }
        val kind = when (entity.mediaType) {
            "episode" -> BaseItemKind.EPISODE
            "series", "tv" -> BaseItemKind.SERIES
            "audio" -> BaseItemKind.MUSIC_ARTIST
            "music" -> BaseItemKind.MUSIC_ALBUM
            else -> BaseItemKind.MOVIE
        }
        return BaseItemDto(
            id = id,
            type = kind,
            name = entity.title,
            path = entity.localPath,
            productionYear = entity.year,
            seriesName = entity.seriesName?.takeIf { it.isNotEmpty() },
            parentIndexNumber = entity.seasonNumber,
            indexNumber = entity.episodeNumber,
            isFolder = false,
            width = 1920,
            height = 1080,
        )
    }
}
