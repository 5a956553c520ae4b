package app.sqlite

/**
 * Represents a connection to a database.
 */
interface Connection : AutoCloseable {

    /**
     * Prepares a new SQL statement and returns a [SqlStatement] object for it.
     *
     * @param sql the SQL statement to prepare.
     */
    public fun prepare(sql: String): SqlStatement

    /** Throws unless an implementation overrides it. */
    public fun inTransaction(): Boolean {
        // This default fails only when called, so implementations that omit an override still
        // compile.
        throw NotImplementedError(
            "$this does not implement inTransaction()."
        )
    }
}
