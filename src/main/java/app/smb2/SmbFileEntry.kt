package app.smb2

/**
 * Abstraction over an SMB directory entry.
 */
interface SmbFileEntry {
    val fileName: String
    val path: String
    val size: Long
    val lastModified: Long
    /**
     * Entries with this set are recursed into by the scanner, not indexed.
     */
    val isDirectory: Boolean
}
