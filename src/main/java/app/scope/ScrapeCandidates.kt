package app.scope

/**
 * The media ids of one source to queue for scraping: the pending rows first, then (when asked)
 * the already scraped ones to scrape again. The counts are for the log: every pending row, the
 * rescrape ids added, and how many of those came from a WebDAV or SMB share.
 */
data class ScrapeCandidates(
    val pendingCount: Int,
    val mediaIds: List<Long>,
    val rescrapeCount: Int,
    val networkShareCount: Int,
)
