/*
 * Defines a backing store that opens directories and files by path, can be cleared and reports a
 * revision number. It also declares nested contracts for closeable file handles and committable
 * transactions.
 */
package storage

import files.FileSystem
import files.FolderPageState

interface Storage {
    val fileSystem: FileSystem

    fun openDirectory(path: String): StorageDirectory

    fun openFile(path: String): StorageFile

    fun clear()

    fun getRevision(): Long

    interface Handle : AutoCloseable {
        val file: StorageFile
        val metadata: FolderPageState
        val data: FolderPageState
    }

    interface Transaction {
        val root: StorageDirectory
        fun commit()
    }
}
