package database

import aj.y_2

/**
 * Extends AutoCloseable, so a use block closes the connection on exit.
 */
interface DatabaseConnection : AutoCloseable {
    fun prepare(sql: String): DatabaseCursor

    /** Throws unless the backend overrides it. */
    fun isClosed(): Boolean {
        throw y_2("$this does not implement inTransaction().")
    }
}
