/*
 * A Media3 data source that streams one file from an SMB share through smbj. open() either reuses
 * a cached share lease that still passes a usability check, or resolves a connection config and
 * acquires a new lease. It then opens the file read-only, computes the byte count to serve and
 * wraps the file stream in an 8 MiB buffer skipped to the requested position. Lease, file and
 * stream are kept in three AtomicReferences, filled in that order and released in reverse. close()
 * releases the file and stream but keeps the lease for the next open(), while forceClose()
 * releases all three and forgets the lease key. Recoverable session failures trigger a recovery
 * coroutine, plus one retry when the failure happens during open.
 */
package app.smb2;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import app.compose.pipeline.MediaLookupContinuation;

import timber.log.Timber;

import app.smb.ConnectionContext;
import app.smb.ShareHandle;
import app.smb2.SmbConnectionConfig;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb.SmbException;

import app.coroutines3.SuspendTask;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;
import com.hierynomus.smbj.share.Open;
import com.hierynomus.smbj.share.Share;

import coroutines2.DispatchingSuspendLambda;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import app.media.MediaUtilsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutCancellationException;

/**
 * SMB DataSource for ExoPlayer - using smbj
 */
public final class SmbDataSource extends BaseDataSource {

    /**
     * Its connections map decides whether a cached lease is still usable. It also decides whether
     * a failure counts as a recoverable session error.
     */
    public final SmbConnectionPool connectionPool;
    public final SmbConfigResolver configResolver;

    // Cached share lease; close() keeps it for reuse, forceClose() releases it.
    public final AtomicReference<ShareHandle> shareLeaseRef = new AtomicReference<>(null);

    /**
     * Holds the smbj File opened by open(). close() and forceClose() cast it back to File.
     */
    public final AtomicReference<Open> fileRef = new AtomicReference<>(null);
    /**
     * Set last in a successful open(). read() refuses to run while it is null, and close() calls
     * transferEnded only when it was non-null.
     */
    public final AtomicReference<InputStream> streamRef = new AtomicReference<>(null);

    /**
     * The config the current lease was acquired with. It is set on each fresh acquisition, kept by
     * close(), cleared by forceClose(), and used as the key for recovery after a failure.
     */
    public SmbConnectionConfig leaseKey;

    /**
     * Bytes still to be served. It reaches 0 at the end of the requested range, and read() then
     * returns -1.
     */
    public long bytesRemaining;
    public long position;
    /**
     * Set at the start of open(). Both the success and failure logs measure elapsed time from it.
     */
    public long openStartMillis;

    public SmbDataSource(SmbConnectionPool connectionPool, SmbConfigResolver configResolver) {
        // Marks the source as a network source for Media3's transfer listeners.
        super(true);
        Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
        Intrinsics.checkNotNullParameter(configResolver, "configResolver");
        this.connectionPool = connectionPool;
        this.configResolver = configResolver;
    }

    /**
     * Builds the path inside the share from the URI's encoded path. The first non-blank segment is
     * the share and is dropped, and each remaining segment is URL-decoded. Example:
     * "/media/Movies/My%20Film.mkv" splits into [media, Movies, My%20Film.mkv], drops "media" and
     * returns "Movies/My Film.mkv". Blank segments are skipped, so "//media//a" is treated like
     * "/media/a".
     */
    public static String toSmbPath(Uri uri) throws IOException {
        String path = uri.getEncodedPath();
        if (path != null) {
            String trimmedPath = StringsKt.trimStart(path, new char[]{'/'});
            if (trimmedPath != null) {
                // A path that is only slashes, such as "/", ends up here.
                if (trimmedPath.length() == 0) {
                    throw new IOException("Invalid SMB URI: empty path");
                }
                // The path is split on the still-encoded text, before any segment is decoded.
                Iterable<?> parts = StringsKt.split(trimmedPath, new char[]{'/'}, false, 0);
                ArrayList<String> segments = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        segments.add((String) part);
                    }
                }
                if (segments.isEmpty()) {
                    throw new IOException("Invalid SMB URI: no share specified");
                }
                // The first segment is the share name, the rest is the path inside the share.
                List<?> fileSegments = CollectionsKt.drop(segments, 1);
                if (fileSegments.isEmpty()) {
                    throw new IOException("Invalid SMB URI: no file path specified (only share name)");
                }
                // A segment that fails to decode is kept in its encoded form instead of failing
                // the whole open.
                ArrayList<String> decodedSegments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileSegments, 10));
                for (Object fileSegment : fileSegments) {
                    String segment = (String) fileSegment;
                    try {
                        segment = Uri.decode(segment);
                    } catch (Exception e) {
                        Timber.w(e, "Failed to decode path segment: " + segment + ", using as-is");
                    }
                    decodedSegments.add(segment);
                }
                // Joins the segments with "/" and no prefix or suffix. A limit of -1 means nothing
                // is truncated.
                String filePath = CollectionsKt.joinToString(decodedSegments, "/", "", "", -1, "...", null);
                Timber.d("\uD83D\uDCC2 [SmbDataSource] Extracted file path: " + filePath);
                return filePath;
            }
        }
        throw new IOException("Invalid SMB URI: missing path");
    }

    // True when the failure (or any of its causes) stems from a thread interruption.
    public static boolean isInterrupted2(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof InterruptedException) {
            return true;
        }
        // This check does not look at the throwable. It returns true whenever the calling thread's
        // interrupt flag is set, even if the cause chain holds no InterruptedException.
        if (Thread.currentThread().isInterrupted()) {
            return true;
        }
        // Walks the cause chain and returns false once getCause() yields null.
        return isInterrupted2(throwable.getCause());
    }

    @Override
    public final Uri getUri() {
        // Always null, even while a file is open.
        return null;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        openStartMillis = System.currentTimeMillis();
        // Must come before any bytesTransferred or transferStarted call for this DataSpec.
        this.transferInitializing(dataSpec);

        String maskedUri = dataSpec.uri.toString();
        Intrinsics.checkNotNullExpressionValue(maskedUri, "toString(...)");
        maskedUri = MediaUtilsKt.sanitizeSmbUri(maskedUri);
        Timber.d("\uD83D\uDCC2 [SmbDataSource] Opening: ".concat(maskedUri));

        // Runs attempts 1 and 2. Only a recoverable failure on attempt 1 leads to attempt 2, and
        // attempt 2 either returns or throws.
        for (int openAttempt = 1; openAttempt < 3; openAttempt++) {
            ShareHandle existingShareLease = null;
            File smbFile = null;
            InputStream inputStream = null;
            boolean reusedCachedLease = false;
            // Points at the lease this attempt actually uses, whether cached or newly acquired.
            // The catch block and the recovery coroutine use it to close that lease.
            final Ref.ObjectRef reusedCachedLeaseRef = new Ref.ObjectRef();

            try {
                ShareHandle currentCachedLease = shareLeaseRef.get();
                if (currentCachedLease != null) {
                    boolean cachedLeaseUsable = false;
                    SmbConnectionConfig leaseKey = this.leaseKey;
                    Share share = currentCachedLease.share;
                    if (leaseKey != null) {
                        ConnectionContext connectionContext = (ConnectionContext) connectionPool.connections.get(leaseKey.toConnectionKey());
                        // A cached lease is kept only if the pool still has a connection for
                        // leaseKey, that connection's diskShare is the same object as the lease's
                        // share, and both the connection and the share report usable or connected.
                        // Without a leaseKey the lease is always discarded.
                        if (connectionContext != null && connectionContext.diskShare == share && connectionContext.isUsable() && share.isConnected()) {
                            cachedLeaseUsable = true;
                        }
                    }
                    if (!cachedLeaseUsable) {
                        AtomicReference<ShareHandle> atomicReference = shareLeaseRef;
                        // Clears the slot only if it still holds this stale lease, and closes it
                        // only after winning that swap. If another thread has already put a
                        // different lease there, the loop stops and leaves that lease alone.
                        do {
                            if (atomicReference.compareAndSet(currentCachedLease, null)) {
                                currentCachedLease.close();
                                break;
                            }
                        } while (atomicReference.get() == currentCachedLease);
                        Timber.i("[SmbRecovery][Playback] discarded stale cached lease before open attempt=%d", openAttempt);
                    }
                }

                // Read again because the slot may have just been emptied. Any lease that is
                // present here either passed the check above or was stored by another thread in
                // the meantime.
                existingShareLease = shareLeaseRef.get();
                if (existingShareLease != null) {
                    reusedCachedLeaseRef.element = existingShareLease;
                    reusedCachedLease = true;
                    Timber.i("\uD83D\uDCC2 [SmbDataSource] ♻️ Reusing existing shareLease");
                } else {
                    reusedCachedLease = false;
                    // Blocks the loader thread on the IO dispatcher to get the connection config.
                    // It is stored before the lease is acquired, so a failed acquisition can still
                    // be matched to a key for recovery.
                    SmbConnectionConfig resolvedLeaseKey = (SmbConnectionConfig) BuildersKt.runBlocking(
                            kotlinx.coroutines.Dispatchers.getIO(),
                            new TrailerUriResolveCoroutine(this, dataSpec, null, 1));
                    leaseKey = resolvedLeaseKey;
                    ShareHandle newShareLease = (ShareHandle) BuildersKt.runBlocking(
                            kotlinx.coroutines.Dispatchers.getIO(),
                            new TrailerStartCoroutine(this, resolvedLeaseKey, null, 1));
                    reusedCachedLeaseRef.element = newShareLease;

                    // The new lease is published only into an empty slot. If another lease
                    // appeared in the meantime, this one is closed and the attempt fails instead
                    // of overwriting it.
                    while (!shareLeaseRef.compareAndSet(null, newShareLease)) {
                        if (shareLeaseRef.get() != null) {
                            newShareLease.close();
                            throw new IOException("DataSource already closed or concurrent open detected");
                        }
                    }
                }

                Uri uri = dataSpec.uri;
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                // The path is parsed after a lease exists, so a malformed URI goes through the
                // catch block and releases a freshly acquired lease.
                String smbPath = toSmbPath(uri);

                DiskShare resolvedShare = ((ShareHandle) reusedCachedLeaseRef.element).share;
                // Runs a blocking check on the IO dispatcher whose Boolean result gates the open.
                // A false result fails with "File not found" before any file handle is created.
                Boolean fileExistsResult = (Boolean) BuildersKt.runBlocking(
                        kotlinx.coroutines.Dispatchers.getIO(),
                        new DispatchingSuspendLambda(resolvedShare, smbPath, null, 10));
                if (!fileExistsResult) {
                    throw new IOException("File not found: " + smbPath);
                }

                // Opens the file read-only as a plain file, never a directory, lets other clients
                // read it at the same time, and fails if the file does not exist.
                smbFile = resolvedShare.openFile(
                        smbPath,
                        SetsKt.setOf(AccessMask.GENERIC_READ),
                        null,
                        SetsKt.setOf(SMB2ShareAccess.FILE_SHARE_READ),
                        SMB2CreateDisposition.FILE_OPEN,
                        SetsKt.setOf(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE));

                // Same publish rule as the lease: a second concurrent open closes its own handle
                // and fails rather than replacing the one already stored.
                while (!fileRef.compareAndSet(null, smbFile)) {
                    if (fileRef.get() != null) {
                        smbFile.close();
                        throw new IOException("Concurrent open detected");
                    }
                }

                FileAllInformation fileInfo = smbFile == null ? null : smbFile.getFileInformation();
                if (fileInfo == null) {
                    throw new IOException("Failed to get file information");
                }
                FileStandardInformation standardInfo = fileInfo.getStandardInformation();
                if (standardInfo == null) {
                    throw new IOException("Failed to get file information");
                }

                // A DataSpec length of -1 means "to end of file". Example: a 1000-byte file read
                // from position 300 gives bytesRemaining 700.
                long endOfFile = standardInfo.getEndOfFile();
                position = dataSpec.position;
                bytesRemaining = dataSpec.length;
                if (bytesRemaining == -1L) {
                    bytesRemaining = endOfFile - position;
                }

                // Example: position 1200 in a 1000-byte file gives -200, and the open is rejected.
                if (bytesRemaining < 0L) {
                    throw new IOException("Invalid content length: " + bytesRemaining
                            + " (position=" + position + ", fileLength=" + endOfFile + ")");
                }

                InputStream rawInputStream = smbFile.getInputStream();
                // 8 MiB buffer between the player and the SMB stream.
                inputStream = new BufferedInputStream(rawInputStream, 8 * 1024 * 1024);

                if (dataSpec.position > 0L) {
                    // BufferedInputStream.skip may skip fewer bytes than requested. Any shortfall
                    // fails the open instead of leaving the stream at the wrong offset.
                    long skipped = inputStream.skip(dataSpec.position);
                    if (skipped != dataSpec.position) {
                        throw new IOException("Failed to skip to position " + dataSpec.position
                                + ", actually skipped " + skipped);
                    }
                }

                // Publishing the stream is the last step. Once it is done, read() can use the
                // stream and close() will report transferEnded.
                while (!streamRef.compareAndSet(null, inputStream)) {
                    if (streamRef.get() != null) {
                        inputStream.close();
                        throw new IOException("Concurrent open detected (stream)");
                    }
                }

                long elapsed = System.currentTimeMillis() - openStartMillis;
                Timber.i("\uD83D\uDCCA [SmbDataSource] Open completed in " + elapsed + "ms, "
                        + "bytesRemaining=" + bytesRemaining + ", buffer=8MB");

                // Example: an endOfFile of 16106127360 bytes logs "15.00GB" and labels the file
                // "large file", since the value is over 10.
                double fileSizeInGB = endOfFile / (1024.0 * 1024.0 * 1024.0);
                Timber.i("\uD83D\uDCCA [SmbDataSource] File size: " + String.format("%.2f", fileSizeInGB)
                        + "GB, estimated for " + (fileSizeInGB > 10.0 ? "large file" : "normal") + " playback");

            } catch (Exception openFailure) {
                // Cleanup runs newest-first: this attempt's local stream and file, then whatever
                // is left in streamRef and fileRef, then the lease.
                long elapsed = System.currentTimeMillis() - openStartMillis;
                Timber.e(openFailure, "\uD83D\uDEA8 [SmbDataSource] Open failed after " + elapsed + "ms");

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                if (smbFile != null) {
                    try {
                        smbFile.close();
                    } catch (Exception ignored) {
                    }
                }

                InputStream staleInputStream = streamRef.getAndSet(null);
                if (staleInputStream != null) {
                    try {
                        staleInputStream.close();
                    } catch (Exception ignored) {
                    }
                }

                Open staleFileHandle = fileRef.getAndSet(null);
                if (staleFileHandle != null) {
                    try {
                        staleFileHandle.close();
                    } catch (Exception ignored) {
                    }
                }

                // For a freshly acquired lease, the cached slot is cleared and its content closed.
                // The attempt's own lease is also closed if it never reached the slot, for example
                // when the publish step failed.
                if (!reusedCachedLease) {
                    ShareHandle staleCachedLease = shareLeaseRef.getAndSet(null);
                    if (staleCachedLease != null) {
                        try {
                            staleCachedLease.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (!Intrinsics.areEqual(reusedCachedLeaseRef.element, staleCachedLease)) {
                        ShareHandle open = (ShareHandle) reusedCachedLeaseRef.element;
                        if (open != null) {
                            try {
                                open.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    // A reused lease is treated as stale; drop it so the next open reconnects.
                    shareLeaseRef.set(null);
                    try {
                        ShareHandle cachedLease = (ShareHandle) reusedCachedLeaseRef.element;
                        if (cachedLease != null) {
                            cachedLease.close();
                        }
                    } catch (Exception ignored) {
                    }
                    Timber.w("\uD83D\uDCC2 [SmbDataSource] Stale shareLease discarded after open failure, will reconnect on next open()");
                }

                // Interrupted failures are never recoverable, whatever the pool reports.
                SmbConnectionConfig failedLeaseKey = leaseKey;
                boolean recoverable = !isInterrupted2(openFailure)
                        && connectionPool.isRecoverableSessionError(openFailure);
                long elapsedMs = elapsed;

                if (failedLeaseKey != null && recoverable) {
                    try {
                    // The recovery coroutine needs both a known key and a recoverable failure. It
                    // receives the attempt's lease reference and the elapsed time.
                    BuildersKt.runBlocking(
                            kotlinx.coroutines.Dispatchers.getIO(),
                            new MediaLookupContinuation(this, failedLeaseKey, elapsedMs, openFailure, reusedCachedLeaseRef));
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that runBlocking's InterruptedException
                        // cleared. The InterruptedIOException leaves open() at once, skipping the
                        // retry.
                        Thread.currentThread().interrupt();
                        throw new java.io.InterruptedIOException();
                    }
                }

                Timber.w(
                        "[SmbRecovery][Playback] open attempt=%d/%d recoverable=%s retry=%s elapsedMs=%d",
                        openAttempt,
                        2,
                        recoverable,
                        recoverable && openAttempt < 2,
                        elapsedMs);

                // Only attempt 1 can retry. All resources were released above, so attempt 2 starts
                // from an empty cache.
                if (recoverable && openAttempt < 2) {
                    continue;
                }

                // The checks run in a fixed order. TimeoutCancellationException is a kind of
                // CancellationException, so it must be tested first to be turned into an
                // IOException instead of being rethrown as a cancellation.
                if (openFailure instanceof IOException) {
                    throw (IOException) openFailure;
                }
                if (openFailure instanceof TimeoutCancellationException) {
                    throw new IOException("SMB connection timeout after " + elapsedMs + "ms", openFailure);
                }
                if (openFailure instanceof CancellationException) {
                    throw (CancellationException) openFailure;
                }
                if (openFailure instanceof SmbException) {
                    throw new IOException("SMB error: " + openFailure.getMessage(), openFailure);
                }
                throw new IOException("Failed to open SMB source: " + openFailure.getMessage(), openFailure);
            }

            // Reached only after a successful attempt. The returned value is the number of bytes
            // the player may read.
            this.transferStarted(dataSpec);
            return bytesRemaining;
        }

        // Reached only if the loop ends without returning or throwing.
        throw new IOException("SMB open recovery exhausted");
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int totalBytesRead;
        Intrinsics.checkNotNullParameter(buffer, "buffer");

        // Per the DataSource contract, a zero-length request returns 0 even at end of input.
        if (length == 0) {
            return 0;
        }

        if (bytesRemaining == 0L) {
            // -1 signals end of input to Media3.
            return -1;
        }

        InputStream stream = streamRef.get();
        if (stream == null) {
            throw new IOException("DataSource not opened");
        }

        try {
            // The cast is safe because the minimum never exceeds the int length.
            int bytesToRead = (int) Math.min(length, bytesRemaining);
            long readStart = System.currentTimeMillis();

            // A -1 from the stream is passed through without changing position or bytesRemaining.
            totalBytesRead = stream.read(buffer, offset, bytesToRead);

            if (totalBytesRead > 0) {
                position += totalBytesRead;
                bytesRemaining -= totalBytesRead;
                this.bytesTransferred(totalBytesRead);

                long readElapsed = System.currentTimeMillis() - readStart;
                // Logs only slow reads (over 200 ms) or large ones (over 64 KiB). Example: 1048576
                // bytes in 500 ms logs "2.00 MB/s".
                if (readElapsed > 200L || totalBytesRead > 65536) {
                    double mbps = totalBytesRead / 1024.0 / 1024.0 / (readElapsed / 1000.0);
                    Timber.d("\uD83D\uDCCA [SmbDataSource] Read " + totalBytesRead + " bytes in "
                            + readElapsed + "ms (" + String.format("%.2f", mbps)
                            + " MB/s), remaining: " + bytesRemaining / 1024L / 1024L + "MB");
                }
            }
        } catch (Exception readException) {
            // An interrupt is rethrown without recovery, and the lease is left cached for the next
            // open.
            if (isInterrupted2(readException)) {
                Timber.d("[SmbDataSource] Read interrupted at position " + position
                        + " (likely seek/stop), propagating as IOException");
                throw new IOException("SMB read interrupted (seek/stop)", readException);
            }

            Timber.e(readException, "\uD83D\uDEA8 [SmbDataSource] Failed to read from SMB stream at position " + position);
            SmbConnectionConfig failedLeaseKey = leaseKey;
            if (failedLeaseKey != null && connectionPool.isRecoverableSessionError(readException)) {
                // Takes the lease out of the cache before recovery, so no later open() can reuse
                // it. It is closed only after the recovery coroutine returns.
                ShareHandle staleLease = shareLeaseRef.getAndSet(null);
                try {
                BuildersKt.runBlocking(
                        kotlinx.coroutines.Dispatchers.getIO(),
                        new SuspendTask(this, failedLeaseKey, readException, staleLease, null, 21));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new java.io.InterruptedIOException();
                }
                if (staleLease != null) {
                    staleLease.close();
                }
                // The stream and file stay in their slots. close() releases them when the loader
                // tears this source down.
                Timber.i("[SmbRecovery][Playback] read failure discarded lease bytePosition=%d; loader reopen will reacquire", position);
            }

            // Every failure path ends here, whether or not recovery ran.
            throw new IOException("Failed to read from SMB stream", readException);
        }
        return totalBytesRead;
    }

    @Override
    public final void close() {
        Timber.d("\uD83D\uDCC2 [SmbDataSource] Closing");

        // getAndSet empties each slot atomically, so overlapping close() or forceClose() calls
        // close each resource at most once.
        InputStream inputStream = streamRef.getAndSet(null);
        Open resource = fileRef.getAndSet(null);

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                Timber.w(e, "\u26A0\uFE0F [SmbDataSource] Failed to close stream");
            }
        }
        if (resource != null) {
            try {
                ((File) resource).close();
            } catch (Exception e) {
                Timber.w(e, "\u26A0\uFE0F [SmbDataSource] Failed to close file");
            }
        }

        // transferEnded is tied to the stream having been present, which matches a completed
        // open() and its transferStarted.
        if (inputStream != null) {
            this.transferEnded();
        }

        Timber.d("\uD83D\uDCC2 [SmbDataSource] Closed (shareLease preserved for reuse)");
    }

    /**
     * Unlike close(), also releases the cached share lease and forgets leaseKey. The next open()
     * must then resolve a config and acquire a new lease.
     */
    public final void forceClose() {
        Timber.d("\uD83D\uDCC2 [SmbDataSource] Force closing (releasing all resources including shareLease)");

        InputStream stream = streamRef.getAndSet(null);
        Open openFile = fileRef.getAndSet(null);
        ShareHandle shareLeaseHandle = shareLeaseRef.getAndSet(null);

        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                Timber.w(e, "\u26A0\uFE0F [SmbDataSource] Failed to close stream");
            }
        }
        if (openFile != null) {
            try {
                ((File) openFile).close();
            } catch (Exception e) {
                Timber.w(e, "\u26A0\uFE0F [SmbDataSource] Failed to close file");
            }
        }
        if (shareLeaseHandle != null) {
            try {
                shareLeaseHandle.close();
            } catch (Exception e) {
                Timber.e(e, "\uD83D\uDEA8 [SmbDataSource] Failed to release lease!");
            }
        }

        // Cleared so that the lease-reuse check and the recovery paths cannot act on a config from
        // before the force close.
        leaseKey = null;
        if (stream != null) {
            this.transferEnded();
        }
        Timber.d("\uD83D\uDCC2 [SmbDataSource] Force closed successfully");
    }

}
