/*
 * Stores a key, value and timeout and, when invoked, returns whatever fetchTimed yields for them.
 */
package app.db.query

internal class TimedFetchContinuation(

    private val source: ScrapeStatusConverter,
    private val key: String,
    private val value: String,
    private val timeout: Long,

) {


    suspend operator fun invoke(): Any {
        return source.fetchTimed(key, value, timeout)
    }

}
