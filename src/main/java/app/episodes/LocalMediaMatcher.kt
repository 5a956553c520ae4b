package app.episodes

import app.meta.MetaItem
import tmdb.model.SeasonSummary
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the related local media for the first 40 distinct entries of [items] and returns
 * them keyed by media id; entries without a match are left out.
 */
class LocalMediaMatcher(
    private val items: List<MetaItem>,
    private val activity: LocalDetailsActivity,
    private val source: Any?,
) : suspend (CoroutineScope) -> Map<Int, MediaEntity> {
    override suspend fun invoke(scope: CoroutineScope): Map<Int, MediaEntity> {
        // Duplicates are removed before the cap, so repeated ids never use up any of the 40 slots.
        val episodes = items.distinctBy { it.mediaId() }.take(40)
        val matches = ArrayList<Pair<Int, MediaEntity>>()
        for (meta in episodes) {
            // True only when source is a SeasonSummary; null or any other source gives false.
            val media = activity.episodesLazy.value.findRelatedLocalMedia(meta.mediaId(), source is SeasonSummary)
            if (media != null) matches.add(Pair(meta.mediaId(), media))
        }
        // Ids are already distinct here, so no match is lost to a key clash.
        return matches.toMap()
    }
}
