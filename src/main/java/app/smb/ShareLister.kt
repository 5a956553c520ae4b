package app.smb

import com.hierynomus.smbj.share.DiskShare

/**
 * Functional interface for listing SMB directory contents.
 * Implementations should return a list of [FileInfo] for the given path.
 */
fun interface ShareLister {
    /**
     * Receives an already connected share and a path within it.
     */
    fun listDirectory(share: DiskShare, path: String): ArrayList<NetworkFile>
}
