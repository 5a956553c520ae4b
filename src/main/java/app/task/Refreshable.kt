package app.task

/**
 * Single-method contract for asking the implementer to refresh itself.
 */
interface Refreshable {
    fun refresh()
}
