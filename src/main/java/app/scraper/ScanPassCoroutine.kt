/*
 * Scrapes one item, turning deep scan on only while attempt is below 3.
 */
package app.scraper

import tmdb.model.MediaItem

suspend fun scanPass(scraper: TmdbScraper, item: MediaItem, force: Boolean, attempt: Int): Any? {
    // For example, attempt 2 scans deeply and attempt 3 does not.
    val deepScan = attempt < 3
    return scraper.scrapeItem(item = item, force = force, deepScan = deepScan)
}
