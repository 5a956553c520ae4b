/*
 * Reads a file on an SMB share for hashing, given a URI plus the share and path strings it was
 * created with. readHashChunk and probeFileSize move their work onto the IO dispatcher, where the
 * suspend bodies reach the share and call readSize or readFromHandle on an open DiskShare.
 * readSize stores the size in cachedSize, which getKnownSize returns; it stays null until a size
 * has been read.
 */
package app.subtitle;

import kotlinx.coroutines.BuildersKt;

import android.net.Uri;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import app.media.sync.LaunchBlock;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import app.smb.SmbConfig;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import com.hierynomus.smbj.share.DiskShare;

// ──────────────────────────────────────────────────────────────────────────────
// SMB file source implementation
// ──────────────────────────────────────────────────────────────────────────────
public final class SmbFileSource implements FileHasher {
    public Long cachedSize;
    public final Uri uri;
    public final SmbConnectionPool smbConnectionPool;
    public final SmbConfigResolver smbConfigResolver;
    public final String shareName;
    public final String relativePath;

    public SmbFileSource(Uri uri, SmbConnectionPool smbConnectionPool, SmbConfigResolver smbConfigResolver, String str, String str2) {
        this.uri = uri;
        this.smbConnectionPool = smbConnectionPool;
        this.smbConfigResolver = smbConfigResolver;
        this.shareName = str;
        this.relativePath = str2;
    }

    // Strips the share name from the front of the URI path
    public static final String extractRelativePath(SmbFileSource smbFileSource, Uri uri, String str) {
        String path = uri.getPath();
        String fullPath;
        if (path == null || (fullPath = kotlin.text.StringsKt.trimStart(path, '/')) == null) {
            fullPath = "";
        }
        String str2;
        if (kotlin.text.StringsKt.startsWith(fullPath, str, false)) {
            String strSubstring = fullPath.substring(str.length());
            str2 = kotlin.text.StringsKt.trimStart(strSubstring, '/');
        } else {
            str2 = fullPath;
        }
        Timber.Forest loggers = Timber.Forest;
        StringBuilder sb = new StringBuilder("[SmbFileSource] Path extraction: fullPath='").append(fullPath).append("', shareName='").append(str).append("', relativePath='");
        sb.append(str2);
        sb.append("'");
        loggers.d(sb.toString(), new Object[0]);
        return str2;
    }

    @Override
    public final Object readHashChunk(long j, int i, Continuation progressWorkCoroutine) {
        CoroutineDispatcher coroutineDispatchers = Dispatchers.getIO();
        // withContext suspends the caller until the range read finishes on the IO dispatcher and
        // returns its result.
        return BuildersKt.withContext(Dispatchers.getIO(), new RangeReadTask(this, j, i, null), progressWorkCoroutine);
    }

    @Override
    public final Object probeFileSize(Continuation progressWorkCoroutine) {
        CoroutineDispatcher coroutineDispatchers = Dispatchers.getIO();
        return BuildersKt.withContext(Dispatchers.getIO(), new LaunchBlock(this, null, 23), progressWorkCoroutine);
    }

    // The names that the suspend bodies reading this source use (RangeReadTask kinds 0 and 1,
    // LaunchBlock kinds 22 and 23). The two id strings are the ones the source was made with,
    // in that order (UriSourceResolver passes the selection id, then the media id).
    public final SmbConnectionPool getConnectionPool() {
        return this.smbConnectionPool;
    }

    public final SmbConfigResolver getConfigResolver() {
        return this.smbConfigResolver;
    }

    public final Long getKnownSize() {
        return this.cachedSize;
    }

    public final String getMediaId() {
        return this.shareName;
    }

    public final String getFileName() {
        return this.relativePath;
    }

    /** The file's size on the share that config names; kept as the known size. */
    public final Long readSize(DiskShare share, SmbConfig config) {
        // The path is built from config.shareName, while readFromHandle uses the share's own name;
        // the size is the file's end-of-file position in bytes, for example 1048576 for a 1 MiB
        // file.
        String path = extractRelativePath(this, this.uri, config.shareName);
        long size = share.getFileInformation(path).getStandardInformation().getEndOfFile();
        this.cachedSize = Long.valueOf(size);
        return this.cachedSize;
    }

    /** Up to length bytes from offset; fewer only where the file ends first. */
    public final byte[] readFromHandle(DiskShare share, long offset, int length) {
        String path = extractRelativePath(this, this.uri, share.getSmbPath().getShareName());
        // The file is opened for reading with read sharing, so other readers may hold it too;
        // FILE_OPEN opens only an existing file and never creates one.
        com.hierynomus.smbj.share.File file = share.openFile(path,
                java.util.EnumSet.of(com.hierynomus.msdtyp.AccessMask.GENERIC_READ), null,
                java.util.EnumSet.of(com.hierynomus.mssmb2.SMB2ShareAccess.FILE_SHARE_READ),
                com.hierynomus.mssmb2.SMB2CreateDisposition.FILE_OPEN, null);
        try {
            byte[] buffer = new byte[length];
            int read = 0;
            while (read < length) {
                // Each read fills the buffer from index read at file position offset + read, so a
                // short read resumes where it stopped; a result of 0 or less ends the loop. A
                // length of 0 skips the loop entirely.
                int n = file.read(buffer, offset + read, read, length - read);
                if (n <= 0) {
                    break;
                }
                read += n;
            }
            // If 4096 bytes were requested and only 1000 arrived, a 1000-byte copy is returned.
            return read == length ? buffer : java.util.Arrays.copyOf(buffer, read);
        } finally {
            // The handle is closed in finally, including when a read throws.
            file.close();
        }
    }
}
