/*
 * Declares a store that opens virtual paths, opens directories, reports a total size and can be
 * cleared; its nested interfaces declare closeable data handles and releasable batches.
 */
package app.storage

import fs.RemoteFavorites
import fs.TypeKey

interface FileStore {
    val fileSystem: RemoteFavorites
    val totalSize: Long

    fun open(virtualPath: String): FileHandle
    fun openDirectory(virtualPath: String): FallbackReason
    fun clear()

    interface DataHandle : AutoCloseable {
        val meta: TypeKey
        val data: TypeKey
        val root: FileHandle
    }

    interface Batch {
        fun current(): FallbackReason
        fun release()
    }
}
