package app.smb2

import com.hierynomus.smbj.share.DiskShare

/**
 * Lists one directory of an SMB share for SmbLibraryScanner's directory walk.
 */
interface SmbDirectoryLister {
    fun listFiles(share: DiskShare, directoryPath: String): ArrayList<SmbFileEntry>
}

/**
 * The smbj listing. "/" (or "") is the share root; each entry carries its path from the share root
 * with a leading "/", so the scanner can recurse into directories by that path. "." and ".." are
 * listed as the share returns them; the scanner skips them.
 */
class SmbClient : SmbDirectoryLister {
    override fun listFiles(share: DiskShare, directoryPath: String): ArrayList<SmbFileEntry> {
        val directory = directoryPath.trim('/')
        val entries = ArrayList<SmbFileEntry>()
        for (info in share.list(directory)) {
            val name = info.fileName
            entries.add(SmbjFileEntry(info, "/" + if (directory.isEmpty()) name else "$directory/$name"))
        }
        return entries
    }
}
