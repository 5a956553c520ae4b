/*
 * Keeps a key, value, item list and timeout so that a later suspending invoke passes them
 * unchanged to fetchWithTimeout and returns its result.
 */
package app.db.query

internal class FetchWithTimeoutContinuation(

    private val source: ScrapeStatusConverter,
    private val key: String,
    private val value: String,
    private val items: List<Any?>,
    private val timeout: Long,

    ) {


    suspend operator fun invoke(): Any {
        return source.fetchWithTimeout(key, value, items, timeout)
    }

}
