package app.smb2;

import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;

public final class SmbjFileEntry implements SmbFileEntry {
    public final FileIdBothDirectoryInformation info;
    public final String parentPath;

    public SmbjFileEntry(FileIdBothDirectoryInformation info, String parentPath) {
        this.info = info;
        this.parentPath = parentPath;
    }

    @Override
    public String getFileName() {
        return this.info.getFileName();
    }

    @Override
    public boolean isDirectory() {
        // 0x10 is the directory attribute bit
        return (this.info.getFileAttributes() & 16) != 0;
    }

    @Override
    public long getSize() {
        // End-of-file position, i.e. the logical size in bytes.
        return this.info.getEndOfFile();
    }

    @Override
    public long getLastModified() {
        // Uses the last-write time as the modification stamp.
        return this.info.getLastWriteTime().toEpochMillis();
    }

    @Override
    public String getPath() {
        // Returns the path given at construction; SmbClient passes the entry's own path from the
        // share root (its directory and its name).
        return this.parentPath;
    }
}
