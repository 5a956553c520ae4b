/*
 * Declares one query that reports whether something has been cancelled.
 */
package app.tasks

interface Cancellable {
    fun isCancelled(): Boolean
}
