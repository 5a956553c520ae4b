/*
 * Holds one paged scrape request and hands path, offset, limit and items to scrapeItems when run.
 */
package app.media.db

class ScrapeBatchJob(
    private val owner: ScrapeService,
    private val path: String,
    private val offset: Int,
    private val limit: Int,
    private val items: List<Any?>,
) {
    suspend fun run() {
        owner.scrapeItems(path, offset, limit, items)
    }
}
