package app.sqlite

import app.support.FetchEpisodesContinuation

/**
 * Represents a compiled SQL statement.
 */
@FetchEpisodesContinuation
interface SqlStatement : AutoCloseable {

    /**
     * Advances the statement and returns `true` if it points to a row.
     */
    public fun step(): Boolean

    /**
     * Binds a sequence of bytes, the BLOB, to this prepared statement.
     *
     * @param value bytes to bind.
     * @param index index of the parameter to bind.
     */
    public fun bindBlob(value: ByteArray, index: Int)

    /**
     * Binds a double floating point value to this prepared statement.
     *
     * @param value value to bind.
     * @param index index of the parameter to bind.
     */
    public fun bindDouble(value: Double, index: Int)

    /**
     * Binds a long integer value to this prepared statement.
     *
     * @param index index of the parameter to bind.
     * @param value value to bind.
     */
    public fun bindLong(index: Int, value: Long)

    /**
     * Binds a text to this prepared statement.
     *
     * @param index parameter index to bind.
     * @param value value to bind.
     */
    public fun bindText(index: Int, value: String)

    /**
     * Binds a null value to this prepared statement.
     *
     * @param index parameter index to bind.
     */
    public fun bindNull(index: Int)

    /**
     * Returns a value indicating whether the value at [index] is NULL.
     *
     * @param index index of the column.
     */
    public fun isNull(index: Int): Boolean

    /**
     * The return type is non-null, so callers use isNull first to detect a NULL column.
     */
    public fun getText(index: Int): String

    /**
     * getBoolean reads index 0 through this; any non-zero value maps to true, e.g. 2 gives true.
     */
    public fun getLong(index: Int): Long

    /** Reads the first column as a boolean: any non-zero value is `true`. */
    public fun getBoolean(): Boolean = getLong(0) != 0L

    /**
     * This cannot return null, so callers check isNull before reading a NULL blob.
     */
    public fun getBlob(index: Int): ByteArray

    /**
     * A NULL column cannot come back as null here, so callers check isNull first.
     */
    public fun getDouble(index: Int): Double

    public fun getColumnName(index: Int): String

    public fun getColumnCount(): Int

    public fun reset()

    /** Clear any bound values */
    public fun clearBindings()
}
