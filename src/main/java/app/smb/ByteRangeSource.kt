/*
 * Abstracts suspending reads of a remote byte sequence's size and ranges.
 */
package app.smb

interface ByteRangeSource {
    suspend fun fetchSize(): Long
    suspend fun readRange(offset: Long, length: Int): ByteArray
}
