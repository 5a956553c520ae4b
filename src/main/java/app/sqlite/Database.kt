package app.sqlite

/**
 * Opens [Connection]s to a database.
 */
interface Database {

    /**
     * Opens a connection for the given [name].
     *
     * @param name file path or name for the database to be opened.
     * @return [Connection] for the opened database.
     */
    public fun open(name: String): Connection

    /**
     * The default implementation returns `false`.
     */
    public val isReadOnly: Boolean
        get() = false
}
