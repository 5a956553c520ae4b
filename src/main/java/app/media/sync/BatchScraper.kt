package app.media.sync

import app.scrape.ScrapeResult

/**
 * The scraper that [LocalMediaRepositoryImpl]'s batch scrape runs (app.scrape.CloudScraper in the
 * app): one result a path, in the order of [paths]; [scrapeOption] is the source id.
 */
interface BatchScraper {
    suspend fun scrapeBatch(paths: java.util.ArrayList<String>, scrapeOption: String): MutableList<ScrapeResult>
}
