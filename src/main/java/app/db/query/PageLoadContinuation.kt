/*
 * Keeps a page request's name, start, limit and items, and passes them into the owner's fetchPage
 * when invoked, returning nothing.
 */
package app.db.query

internal class PageLoadContinuation (

    private val owner: PageFetcher,
    private val name: String,
    private val start: Int,
    private val limit: Int,
    private val items: List<Any?>,

    ) {

    suspend operator fun invoke() {
        owner.fetchPage(name, start, limit, items)
    }

}
