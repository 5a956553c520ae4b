/*
 * FileHasher over a file on a WebDAV server. It keeps the client, the selection id and an optional
 * uri and remote path, and offers two calls: one to probe the file size and one to read a byte
 * range for hashing. Each call builds a task object that receives this instance and runs it
 * through CoroutineLauncher.runWithContext on CoroutineDispatchers.IO. It passes the caller's
 * ResumeHandle through and returns whatever that call returns.
 */
package app.subtitle;

import callbacks.ResumeHandle;
import runtime.Checks;
import scheduling.CoroutineDispatchers;
import scheduling.IoDispatcher;
import tasks.CoroutineLauncher;
import tasks.DispatcherRegistry;

/**
 * Hash source backed by a file on a WebDAV server.
 *
 * @param uri WebDAV file resource
 * @param webDavClient WebDAV client
 * @param serverConfig WebDAV server configuration
 * @param selectionId Parent selection ID
 * @param remotePath WebDAV relative path
 */
public final class WebDavSubtitleSource implements FileHasher {
    @org.jetbrains.annotations.Nullable()
    public final android.net.Uri uri;
    @org.jetbrains.annotations.NotNull()
    public final app.webdav.WebDavClient webDavClient;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String selectionId;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String remotePath;
    /**
     * sizeBytes starts at -1 and ready starts at false. Both are public and mutable. Nothing in
     * this constructor or these methods writes them, while each task is handed this instance.
     */
    public long sizeBytes = -1L;
    public boolean ready = false;
    
    public WebDavSubtitleSource(@org.jetbrains.annotations.Nullable()
    android.net.Uri uri, @org.jetbrains.annotations.NotNull()
    app.webdav.WebDavClient webDavClient, @org.jetbrains.annotations.NotNull()
    app.webdav.ServerConfig serverConfig, @org.jetbrains.annotations.NotNull()
    java.lang.String selectionId, @org.jetbrains.annotations.Nullable()
    java.lang.String remotePath) {
        super();
        // The three non-null parameters are checked before any field is set; uri and remotePath
        // may be null.
        Checks.checkParameterNotNull("webDavClient", webDavClient);
        Checks.checkParameterNotNull("serverConfig", serverConfig);
        Checks.checkParameterNotNull("selectionId", selectionId);
        this.uri = uri;
        this.webDavClient = webDavClient;
        this.selectionId = selectionId;
        this.remotePath = remotePath;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object probeFileSize(@org.jetbrains.annotations.NotNull()
    ResumeHandle $completion) {
        // Loads the dispatcher holder before switching context.
        IoDispatcher dispatcher = DispatcherRegistry.IO_DISPATCHER;
        // Returns the result of runWithContext directly, with no further handling here.
        return CoroutineLauncher.runWithContext(CoroutineDispatchers.IO, new ProbeSizeTask(this, null, 0), $completion);
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object readHashChunk(long offset, int length, @org.jetbrains.annotations.NotNull()
    ResumeHandle $completion) {
        // Loads the dispatcher holder before switching context.
        IoDispatcher dispatcher = DispatcherRegistry.IO_DISPATCHER;
        // offset and length go unchanged into ReadChunkTask, and this method does no range
        // checking itself.
        return CoroutineLauncher.runWithContext(CoroutineDispatchers.IO, new ReadChunkTask(this, offset, length, null), $completion);
    }
}
