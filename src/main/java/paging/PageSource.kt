/*
 * Contract whose loadPage takes a nullable page number and returns an untyped list.
 */
package paging

interface PageSource {

    fun loadPage(page: Int?): List<*>
}
