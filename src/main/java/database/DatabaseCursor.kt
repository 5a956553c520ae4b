/*
 * Statement cursor: bind parameters by index, advance rows with step, and read typed column values
 * by index; reset and clearBindings prepare the statement for reuse.
 */
package database

import vj.i0_2

@i0_2
interface DatabaseCursor : AutoCloseable {
    fun step(): Boolean
    fun isNull(columnIndex: Int): Boolean
    fun getText(columnIndex: Int): String
    fun getLong(columnIndex: Int): Long
    fun getDouble(columnIndex: Int): Double
    fun getColumnCount(): Int
    fun getColumnName(columnIndex: Int): String

    fun getBlob(columnIndex: Int): ByteArray

    fun bindText(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
    /**
     * bindBlob and bindDouble take the value first and the index second, unlike bindText and
     * bindLong.
     */
    fun bindBlob(value: ByteArray, index: Int)
    fun bindDouble(value: Double, index: Int)
    fun bindNull(index: Int)
    fun clearBindings()
    fun reset()

    /** Reads the first column as a boolean. */
    fun getBoolean(): Boolean = getLong(0) != 0L
}
