/*
 * Supplies subtitle bytes from a WebDAV server as a ByteRangeSource. Both operations move their
 * work onto the IO dispatcher and run it as a separate job that receives this object, so uri,
 * path, webDavClient and the mutable size and closed fields are shared with those jobs. Each
 * method returns whatever withContext returns, which may be a suspension marker instead of a
 * value.
 */
package app.smb;

import android.net.Uri;
import app.progress.ProgressResumeCoroutine;
import app.webdav.ServerConfig;
import app.webdav.WebDavClient;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;
import dispatchers.Dispatcher;
import dispatchers.IoDispatcher;
import kotlin.jvm.internal.Intrinsics;
public final class WebDavSubtitleSource implements ByteRangeSource {
    public final Uri uri;
    public final String path;
    public final String selectionId;
    public boolean closed;
    public final WebDavClient webDavClient;
    public long size;

    public WebDavSubtitleSource(Uri uri, WebDavClient webDavClient, ServerConfig serverConfig, String selectionId, String path) {
        Intrinsics.checkNotNullParameter(webDavClient, "webDavClient");
        Intrinsics.checkNotNullParameter(serverConfig, "serverConfig");
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        this.uri = uri;
        this.webDavClient = webDavClient;
        this.selectionId = selectionId;
        this.path = path;
        // size starts at -1, below any real byte count, so it can be told apart from a measured
        // size of zero.
        this.size = -1;
    }

    @Override
    public final Object fetchSize(ProgressResumeCoroutine continuation) {
        Dispatcher dispatcher = DispatcherHolder.DISPATCHER;
        return CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new RemoteAccessJob(this, null, 0), continuation);
    }

    @Override
    public final Object readRange(long offset, int length, ProgressResumeCoroutine continuation) {
        Dispatcher dispatcher = DispatcherHolder.DISPATCHER;
        // offset and length go straight to SmbRangeReader. Nothing here checks them against size
        // or closed.
        return CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new SmbRangeReader(this, offset, length, null), continuation);
    }
}
