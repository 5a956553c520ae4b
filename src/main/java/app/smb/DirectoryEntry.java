/*
 * Adapts one SMBJ directory listing record to SmbFileInfo. Name, size, modification time and the
 * directory flag are read from the wrapped record on each call, and the record is paired with the
 * path of the folder it was listed from.
 */
package app.smb;

import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements [SmbFileInfo] for directory entries from SMBJ's query results.
 */
public final class DirectoryEntry implements SmbFileInfo {
    public final FileIdBothDirectoryInformation info;
    public final String parentPath;

    public DirectoryEntry(FileIdBothDirectoryInformation fileIdBothDirectoryInformation, String str) {
        this.info = fileIdBothDirectoryInformation;
        this.parentPath = str;
    }

    @Override // app.smb.SmbFileInfo
    public final String getFileName() {
        String fileName = this.info.getFileName();
        Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
        return fileName;
    }

    @Override // app.smb.SmbFileInfo
    public final long getSize() {
        // The end-of-file offset gives the file's logical size.
        return this.info.getEndOfFile();
    }

    @Override // app.smb.SmbFileInfo
    public final long getLastModified() {
        // Uses the last-write time, converted to epoch milliseconds.
        return this.info.getLastWriteTime().toEpochMillis();
    }

    @Override // app.smb.SmbFileInfo
    public final boolean isDirectory() {
        // Bit 16 (0x10) is the directory attribute in the Windows file attribute set. Other bits,
        // such as hidden or read-only, do not affect the result.
        return (this.info.getFileAttributes() & 16) != 0;
    }

    @Override // app.smb.SmbFileInfo
    public final String getPath() {
        // Returns the parent folder's path exactly as supplied; the entry's own file name is not
        // added to it.
        return this.parentPath;
    }
}
