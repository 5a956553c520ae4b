package app.segment.store

import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The segment lookup of the skip prompt, written from its renderings in the tree (the leftovers
 * app/background/SegmentLookupTask and the segment lookups of app/media/LookupCoroutine and
 * app/remote/MediaLoadTask, on members this controller names otherwise): with segment skipping
 * on ("pref_enable_skip_segment", on when unset), an episode [entity] with season and episode of
 * at least 1 and an IMDb id (tt and seven or more digits) gets its intro, outro and recap
 * segments from the segment repository (its SegmentDao cache first), which the prompt then
 * follows. Anything else leaves the prompt without segments.
 */
suspend fun SkipButtonController.lookupSegments(entity: MediaEntity?) {
    if (!preferences.prefs.getBoolean("pref_enable_skip_segment", true)) {
        Timber.i("[Segment] lookup skipped: disabled")
        return
    }
    val season = entity?.seasonNumber
    val episode = entity?.episodeNumber
    if (entity == null || entity.mediaType !in listOf("episode", "tv") || season == null || episode == null || season < 1 || episode < 1) {
        Timber.i("[Segment] lookup skipped type=%s season=%s episode=%s metadata=%s", entity?.mediaType, season, episode, entity != null)
        return
    }
    val imdbId = entity.imdbId?.takeIf { it.matches(Regex("tt[0-9]{7,}")) }
    if (imdbId == null) {
        Timber.i("[Segment] lookup skipped: IMDb id unavailable tmdb=%s", entity.tmdbId)
        return
    }
    Timber.i("[Segment] lookup imdb=%s S%dE%d", imdbId, season, episode)
    val segments = withContext(Dispatchers.IO) { repository.fetchMedia(imdbId, season, episode) }
    segmentFlow.loadRanges(segments)
    updateButton()
}
