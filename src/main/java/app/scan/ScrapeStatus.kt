package app.scan

/**
 * Metadata scrape state of a media row, stored by name (the queries compare scrapeStatus with
 * 'PENDING', 'SUCCESS', 'FAILED', 'REASONING' and 'REASONING_FAILED').
 */
enum class ScrapeStatus {
    /** Not scraped yet, or queued again. */
    PENDING,
    SUCCESS,
    FAILED,
    /** The AI filename recognition is working on the row. */
    REASONING,
    /** The AI filename recognition gave up on the row. */
    REASONING_FAILED,
}
