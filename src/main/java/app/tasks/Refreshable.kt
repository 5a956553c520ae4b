/*
 * Declares one operation that asks the implementer to refresh itself.
 */
package app.tasks

interface Refreshable {
    fun refresh()
}
