package app.subtitle;

import kotlinx.coroutines.BuildersKt;

import android.net.Uri;
import kotlinx.coroutines.Dispatchers;
import app.log.Loggers;
import app.media.sync.RetryDelayTask;
import app.progress.sync.ProgressWorkCoroutine;
import scheduling.CoroutineDispatchers;
import scheduling.IoDispatcher;
import app.smb.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import strings.StringBuilders;

// ──────────────────────────────────────────────────────────────────────────────
// SMB file source implementation
// ──────────────────────────────────────────────────────────────────────────────
public final class SmbFileSource implements FileHasher {
    /**
     * File hashing over SMB. Reads and size probes are moved onto IoDispatcher so network I/O
     * never runs on the calling context.
     */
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
        if (path == null || (fullPath = kotlin.text.t_2.A1(path, '/')) == null) {
            fullPath = "";
        }
        String str2;
        if (kotlin.text.a0_2.F0(fullPath, str, false)) {
            // Exactly the share name's length is removed before the remaining text goes through
            // A1.
            String strSubstring = fullPath.substring(str.length());
            str2 = kotlin.text.t_2.A1(strSubstring, '/');
        } else {
            str2 = fullPath;
        }
        Loggers loggers = Loggers.NOP;
        StringBuilder sb = StringBuilders.startBuilder("[SmbFileSource] Path extraction: fullPath='", fullPath, "', shareName='", str, "', relativePath='");
        sb.append(str2);
        sb.append("'");
        loggers.debug(sb.toString());
        return str2;
    }

    @Override
    public final Object readHashChunk(long j, int i, ProgressWorkCoroutine progressWorkCoroutine) {
        CoroutineDispatchers coroutineDispatchers = Dispatchers.a;
        // Offset j and length i go unchanged to RangeReadTask. The result comes back through the
        // given coroutine.
        return BuildersKt.withContext(IoDispatcher.INSTANCE, new RangeReadTask(this, j, i, null), progressWorkCoroutine);
    }

    @Override
    public final Object probeFileSize(ProgressWorkCoroutine progressWorkCoroutine) {
        CoroutineDispatchers coroutineDispatchers = Dispatchers.a;
        // The size probe runs on the same IO dispatcher as the chunk reads.
        return BuildersKt.withContext(IoDispatcher.INSTANCE, new RetryDelayTask(this, null, 23), progressWorkCoroutine);
    }
}
