/*
 * A single-method interface, usable as a lambda, that returns one page of untyped items for a
 * cursor that may be null.
 */
package paging

fun interface PageFetcher {
    fun fetchPage(
        cursor: Int?,
    ): List<*>
}
