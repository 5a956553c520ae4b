package app.evvanor

/**
 * The EvvaNor open API endpoints that RateLimitedFetcher throttles, each with the least time
 * between two of its requests.
 */
enum class ApiEndpoint(val minIntervalMs: Long) {
    USER_INFO(1_000L),
    FILE_LIST(500L),
    FILE_DETAIL(500L),
    VOD_DOWNLOAD_URL(1_000L),
}
