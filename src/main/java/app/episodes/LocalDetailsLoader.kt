/*
 * Builds a LocalDetailsQuery from the activity's lazily created playback value and the query, then
 * returns that value's runEnhance result.
 */
package app.episodes

import app.scrape.CloudScraper
import app.table.LocalDetailsQuery
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity

class LocalDetailsLoader(
    private val activity: LocalDetailsActivity,
    private val query: String,
) { suspend fun load(): Any? {
    val value = activity.playbackLazy.value
    CloudScraper.RELEASE_TAGS
    return value.runEnhance(LocalDetailsQuery(value, query))
} }
