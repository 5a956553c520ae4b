package app.scan

/**
 * The phase of a source's scrape pipeline (ScrapePipelineJob): the fast pass, its end, the AI
 * reasoning pass, and the end of the whole run.
 */
enum class ScanPhase {
    FAST,
    FAST_DONE,
    REASONING,
    COMPLETE,
}
