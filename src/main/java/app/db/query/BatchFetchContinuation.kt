/*
 * Stores a converter and items; invoking it runs convertBatch for mode 0 and convertBatchAlt for
 * any other mode.
 */
package app.db.query

internal class BatchFetchContinuation(

    private val mode: Int,
    private val source: ScrapeStatusConverter,
    private val items: List<Any>

) {

    suspend operator fun invoke() {
        if (mode == (0)) source.convertBatch(items) else source.convertBatchAlt(items)
    }

}
