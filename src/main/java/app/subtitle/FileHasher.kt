/*
 * Declares suspending access to a file's size and to byte chunks at any offset.
 */
package app.subtitle

interface FileHasher {
    suspend fun probeFileSize(): Any?
    suspend fun readHashChunk(offset: Long, length: Int): Any?
}
