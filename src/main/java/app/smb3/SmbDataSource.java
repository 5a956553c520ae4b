/*
 * Media3-style data source that streams a file from an SMB share through the smbj library. o()
 * resolves a config, reuses or acquires a share session, opens the file read-only, skips to the
 * start offset, publishes an 8 MB buffered stream and returns the byte count to serve. read()
 * pulls from that stream and counts down bytesRemaining. close() releases the stream and file but
 * keeps the session for the next o(), while forceClose() also releases the session. Three
 * AtomicReferences hold the session, file and stream, and each is taken with getAndSet or
 * compareAndSet so only one caller closes a given object.
 */
package app.smb3;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.datasource.c_2;
import androidx.media3.datasource.r_2;

import app.channelsync.MediaWorkCoroutine;

import app.media.MediaUtilsKt;

import app.tasks.ResumableTask;

import app.tasks2.CoroutineTask;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;
import com.hierynomus.smbj.share.Share;

import coroutines.CoroutineLauncher;
import coroutines.SmbTimeoutException;

import dispatch.IoDispatcher;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import app.smb2.ConnectionPool;
import app.smb2.PooledConnection;
import app.smb2.SmbConfig;
import app.smb2.SmbConfigResolver;
import app.smb2.SmbOperationException;
import app.smb2.SmbShareSession;

import kotlin.collections.e0_2;
import kotlin.collections.s_2;
import kotlin.text.t_2;

import timber.log.Timber;

import refs.Holder;

/**
 * SMB DataSource for Media3.
 *
 * Streaming:
 * - Buffer size: 8MB
 * - Persistent connection: the share lease is kept across close() and reused by later opens
 * - Connection pooling: leases are checked against the ConnectionPool before reuse
 */
public final class SmbDataSource extends c_2 {

  /**
   * Its connections map is checked before a cached session is reused.
   */
  public final ConnectionPool connectionPool;
  public final SmbConfigResolver configResolver;

  /**
   * Session kept across close() calls; o() clears it when the pool no longer holds a matching,
   * usable connection, and forceClose() always clears it.
   */
  public final AtomicReference<SmbShareSession> shareLeaseRef = new AtomicReference<>(null);
  /**
   * Set only by a successful compareAndSet from null in o(), so a second open without a close in
   * between fails instead of overwriting the handle.
   */
  public final AtomicReference<File> fileRef = new AtomicReference<>(null);
  // InputStream for sequential reads
  public final AtomicReference<InputStream> streamRef = new AtomicReference<>(null);

  /**
   * SmbConfig resolved by the most recent fresh acquisition, despite its name; the reuse check and
   * both recovery paths read it, and it is nulled only by forceClose().
   */
  public SmbConfig shareLease;

  /**
   * Advanced by each successful read, so it tracks the byte offset that failure logs report.
   */
  public long position;
  /**
   * Counts down with each read; read() returns -1 once it reaches zero.
   */
  public long bytesRemaining;
  public long openStartMillis;
  /**
   * True only between a successful o() and the next close() or forceClose(), so l() runs at most
   * once per open.
   */
  private boolean transferStarted;

  /**
   * Create SmbDataSource with ConnectionPool and SmbConfigResolver.
   *
   * @param connectionPool manages SMB connection pooling
   * @param configResolver resolves SMB configuration
   */
  public SmbDataSource(@NonNull ConnectionPool connectionPool,
      @NonNull SmbConfigResolver configResolver) {
    super(/* isNetwork= */ true);
    this.connectionPool = connectionPool;
    this.configResolver = configResolver;
  }

  /**
   * Always returns null, whether or not a source is open.
   */
  @Nullable
  @Override
  public final Uri e() {
    return null;
  }

  /**
   * Makes at most two attempts: the first may retry after a recoverable, non-interrupt failure,
   * and the second either returns or rethrows. Each failed attempt first releases everything it
   * opened, so a retry starts with empty references.
   */
  @Override
  public final long o(@NonNull r_2 dataSpec) throws IOException {
    openStartMillis = System.currentTimeMillis();
    q(dataSpec);
    // Only the sanitized form of the URI is written to the log.
    String opaqueUri = MediaUtilsKt.sanitizeSmbUri(dataSpec.a.toString());
    Timber.i("📂 [SmbDataSource] Opening: " + opaqueUri);

    int maxAttempts = 3;
    for (int attempt = 1; attempt < maxAttempts; attempt++) {
      Holder localLease = new Holder(0);
      boolean reusedLease = false;
      File file = null;
      InputStream stream = null;
      try {
        SmbShareSession existingLease = shareLeaseRef.get();
        if (existingLease != null) {
          // A cached lease is only reused while the pool still holds its share and both are connected
          SmbConfig config = shareLease;
          // The pool entry must hold this exact share object (identity, not equality), be usable,
          // and the share must still be connected; otherwise the session is dropped.
          Share leaseShare = existingLease.share;
          boolean usable = false;
          if (config != null) {
            PooledConnection pooled = (PooledConnection) connectionPool.connections.get(config.toConnectionKey());
            usable = pooled != null && pooled.share == leaseShare && pooled.isUsable() && leaseShare.isConnected();
          }
          if (!usable) {
            // compareAndSet makes sure only one thread closes the stale session if another thread
            // already replaced or cleared it.
            if (shareLeaseRef.compareAndSet(existingLease, null)) {
              existingLease.close();
            }
            Timber.d("[SmbRecovery][Playback] discarded stale cached lease before open attempt=%d", attempt);
          }
        }
        SmbShareSession lease = shareLeaseRef.get();
        if (lease != null) {
          localLease.value = lease;
          reusedLease = true;
          Timber.d("📂 [SmbDataSource] ♻️ Reusing existing shareLease");
        } else {
          // Both calls block this thread until the IO-dispatched work finishes; the config is
          // stored first because the session acquisition takes it as input.
          shareLease = (SmbConfig) CoroutineLauncher.runBlocking(IoDispatcher.INSTANCE,
              new SkipResultCoroutine(this, dataSpec, null, 1));
          localLease.value = CoroutineLauncher.runBlocking(IoDispatcher.INSTANCE,
              new LeaseAcquireCoroutine(this, shareLease, null, 1));
          // If another open published a session first, this one is closed and the open fails; a
          // failed swap that sees null just retries.
          while (!shareLeaseRef.compareAndSet(null, (SmbShareSession) localLease.value)) {
            if (shareLeaseRef.get() != null) {
              ((SmbShareSession) localLease.value).close();
              throw new IOException("DataSource already closed or concurrent open detected");
            }
          }
        }

        String filePath = parseFilePath(dataSpec.a);
        DiskShare diskShare = ((SmbShareSession) localLease.value).share;

        // The existence check runs before openFile so a missing path fails with a clear "File not
        // found" IOException.
        boolean exists = (Boolean) CoroutineLauncher.runBlocking(IoDispatcher.INSTANCE,
            new CoroutineTask(diskShare, filePath, null, 2));
        if (!exists) {
          throw new IOException("File not found: " + filePath);
        }

        // Opens read-only with FILE_OPEN, which under SMB2 fails instead of creating a missing
        // file; other clients may still read it concurrently.
        file = diskShare.openFile(
            filePath,
            e0_2.v(AccessMask.GENERIC_READ),
            null,
            e0_2.v(SMB2ShareAccess.FILE_SHARE_READ),
            SMB2CreateDisposition.FILE_OPEN,
            e0_2.v(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE)
        );

        while (!fileRef.compareAndSet(null, file)) {
          if (fileRef.get() != null) {
            file.close();
            throw new IOException("Concurrent open detected");
          }
        }

        FileAllInformation fileInfo = file.getFileInformation();
        if (fileInfo == null || fileInfo.getStandardInformation() == null) {
          throw new IOException("Failed to get file information");
        }
        long fileLength = fileInfo.getStandardInformation().getEndOfFile();

        position = dataSpec.e;
        // With -1 the length runs to end of file: fileLength 1000 and position 200 give 800 bytes;
        // otherwise the requested length is used unchanged.
        bytesRemaining = dataSpec.f == -1L
            ? fileLength - position
            : dataSpec.f;

        // A start offset past the end of file makes the computed length negative and is rejected
        // here.
        if (bytesRemaining < 0) {
          throw new IOException("Invalid content length: " + bytesRemaining + " (position=" + position + ", fileLength=" + fileLength + ")");
        }


        // The buffer is 8 * 1024 * 1024 = 8,388,608 bytes.
        BufferedInputStream bufferedStream = new BufferedInputStream(file.getInputStream(), 8 * 1024 * 1024);
        stream = bufferedStream;


        if (dataSpec.e > 0) {

          // InputStream.skip may skip fewer bytes than asked; any short skip is treated as a
          // failed open rather than serving data from the wrong offset.
          long skipped = bufferedStream.skip(dataSpec.e);
          if (skipped != dataSpec.e) {
            throw new IOException("Failed to skip to position " + dataSpec.e
                    + ", actually skipped " + skipped);
          }
        }

        // The stream is published only after the skip, so read() never sees a stream that is not
        // yet positioned.
        while (!streamRef.compareAndSet(null, bufferedStream)) {
          if (streamRef.get() != null) {
            bufferedStream.close();
            throw new IOException("Concurrent open detected (stream)");
          }
        }

        long openDuration = System.currentTimeMillis() - openStartMillis;
        Timber.d("📊 [SmbDataSource] Open completed in " + openDuration + "ms, bytesRemaining=" + bytesRemaining + ", buffer=8MB");



        // Example: 12,884,901,888 bytes / 1,073,741,824 = 12.00 GB, which is over 10 and logged as
        // "large file".
        double fileSizeGB = fileLength / (1024.0 * 1024.0 * 1024.0);
        Timber.d("📊 [SmbDataSource] File size: " + String.format("%" + ".2f", fileSizeGB)
                + "GB, estimated for " + (fileSizeGB > 10 ? "large file" : "normal") + " playback");


        s(dataSpec);
        // Set last, after every step that can throw, so close() only calls l() for opens that
        // fully succeeded.
        transferStarted = true;
        return bytesRemaining;
      } catch (Exception e) {
        long failedDuration = System.currentTimeMillis() - openStartMillis;
        Timber.e(e, "🚨 [SmbDataSource] Open failed after " + failedDuration + "ms");

        // Local handles are closed first, then the shared references are cleared, since an attempt
        // can fail either before or after publishing them.
        if (stream != null) {
          try { stream.close(); } catch (Exception ignored) {}
        }
        if (file != null) {
          try { file.close(); } catch (Exception ignored) {}
        }
        InputStream staleStream = streamRef.getAndSet(null);
        if (staleStream != null) {
          try { staleStream.close(); } catch (Exception ignored) {}
        }
        File staleFile = fileRef.getAndSet(null);
        if (staleFile != null) {
          try { staleFile.close(); } catch (Exception ignored) {}
        }
        // A freshly acquired session may differ from the one left in shareLeaseRef, so both are
        // closed when they differ.
        if (!reusedLease) {
          SmbShareSession s = shareLeaseRef.getAndSet(null);
          if (s != null) {
            try {
              s.close();
            } catch (Exception ignored) {
            }
          }
          if (!Objects.equals(localLease.value, s) && localLease.value != null) {
            try {
              ((SmbShareSession) localLease.value).close();
            } catch (Exception ignored) {
            }
          }
        } else {
          // A reused session that failed is treated as stale and dropped, so the next attempt or
          // open acquires a new one.
          shareLeaseRef.set(null);
          try {
            if (localLease.value != null) {
              ((SmbShareSession) localLease.value).close();
            }
          } catch (Exception ignored) {
          }
          Timber.w("📂 [SmbDataSource] Stale shareLease discarded after open failure, will reconnect on next open()");
        }

        SmbConfig config = shareLease;
        // Interrupts, such as a seek or stop, never count as connection trouble, so they are never
        // retried and never start pool recovery.
        boolean connectionRisk = !isInterruptedChain(e) && ConnectionPool.isRecoverable(e);
        if (config != null && connectionRisk) {
          CoroutineLauncher.runBlocking(IoDispatcher.INSTANCE,
                  new MediaWorkCoroutine(this, config, failedDuration, e, localLease, null));
        }
        Timber.w("[SmbRecovery][Playback] open attempt=%d/%d recoverable=%s retry=%s elapsedMs=%d",
            attempt, maxAttempts - 1, connectionRisk, connectionRisk && attempt < maxAttempts - 1, failedDuration);
        // Retries only on attempt 1; on attempt 2 the exception is rethrown.
        if (connectionRisk && attempt < maxAttempts - 1) {
          continue;
        }
        // IOExceptions and CancellationExceptions are rethrown unchanged; SMB timeouts and
        // operation errors are wrapped in IOException with their own messages.
        if (e instanceof IOException) {
          throw (IOException) e;
        } else if (e instanceof SmbTimeoutException) {
          throw new IOException("SMB connection timeout after " + failedDuration + "ms", e);
        } else if (e instanceof CancellationException) {
          throw (CancellationException) e;
        } else if (e instanceof SmbOperationException) {
          throw new IOException("SMB error: " + e.getMessage(), e);
        } else {
          throw new IOException("Failed to open SMB source: " + e.getMessage(), e);
        }
      }
    }
    throw new IOException("SMB open recovery exhausted");
  }

  /**
   * Returns 0 for a zero-length request even if nothing is open, and -1 at the end of the range
   * before touching the stream.
   */
  @Override
  public final int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
    if (length == 0) return 0;
    if (bytesRemaining == 0) return -1;

    InputStream currentStream = streamRef.get();
    if (currentStream == null) {
      throw new IOException("DataSource not opened");
    }

    try {

      // Caps the read at what is left: length 65536 with 1000 bytes remaining reads at most 1000.
      int bytesToRead = (int) Math.min(length, bytesRemaining);

      long startRead = System.currentTimeMillis();

      int bytesRead = currentStream.read(buffer, offset, bytesToRead);



      // A -1 from the stream is passed through without changing the counters.
      if (bytesRead > 0) {

        position += bytesRead;
        bytesRemaining -= bytesRead;
        h(bytesRead);

        long readDuration = System.currentTimeMillis() - startRead;
        // Only slow reads (over 200 ms) or large ones (over 64 KB) are logged, with speed computed
        // as MB per second.
        if (readDuration > 200 || bytesRead > 65536) {
          String speedMBs = String.format("%" + ".2f", (bytesRead / 1024.0 / 1024.0) / (readDuration / 1000.0));
          Timber.i("📊 [SmbDataSource] Read " + bytesRead + " bytes in " + readDuration + "ms (" + speedMBs + " MB/s), remaining: " + bytesRemaining / 1024 / 1024 + "MB");
        }
      }

      return bytesRead;

    } catch (Exception e) {
      // Interrupted reads keep the session and skip recovery, since they come from playback
      // control rather than a broken connection.
      if (isInterruptedChain(e)) {
        Timber.i("[SmbDataSource] Read interrupted at position " + position + " (likely seek/stop), propagating as IOException");
        throw new IOException("SMB read interrupted (seek/stop)", e);
      }
      Timber.e(e, "🚨 [SmbDataSource] Failed to read from SMB stream at position " + position);
      SmbConfig config = shareLease;
      if (config != null && ConnectionPool.isRecoverable(e)) {
        // The session is taken out before recovery runs, so the next o() acquires a new one
        // instead of reusing it.
        SmbShareSession local = shareLeaseRef.getAndSet(null);
        CoroutineLauncher.runBlocking(IoDispatcher.INSTANCE,
                new ResumableTask(this, config, e, local, null, 18));
        if (local != null) local.close();
        Timber.d("[SmbRecovery][Playback] read failure discarded lease bytePosition=%d; loader reopen will reacquire", position);
      }
      // Every non-interrupt failure ends in an IOException whether or not recovery ran.
      throw new IOException("Failed to read from SMB stream", e);
    }
  }

  /**
   * True when the throwable or any cause is an InterruptedException, or whenever the current
   * thread's interrupt flag is set, for any non-null throwable.
   */
  public static boolean isInterruptedChain(@Nullable Throwable t) {
    if (t == null) return false;
    if (t instanceof InterruptedException) return true;
    if (Thread.currentThread().isInterrupted()) return true;

    return isInterruptedChain(t.getCause());
  }

  @Override
  public final void close() {
    Timber.i("📂 [SmbDataSource] Closing");

    // Both references are cleared before closing, so a concurrent open can publish new handles
    // while these are being closed.
    InputStream currentStream = streamRef.getAndSet(null);
    File currentFile = fileRef.getAndSet(null);

    if (currentStream != null) {
      try {
        currentStream.close();
      } catch (Exception e) {
        Timber.w(e, "⚠️ [SmbDataSource] Failed to close stream");
      }
    }

    if (currentFile != null) {
      try {
        currentFile.close();
      } catch (Exception e) {
        Timber.w(e, "⚠️ [SmbDataSource] Failed to close file");
      }
    }

    // Don't release shareLease - keep it for reuse
    // shareLease is only released in forceClose() or when connection goes bad

    if (transferStarted) {
      // Clearing the flag first means repeated close() calls only call l() once.
      transferStarted = false;
      l();
    }
    Timber.i("📂 [SmbDataSource] Closed (shareLease preserved for reuse)");
  }

  /**
   * Force close including shareLease release.
   * Call this when completely done with playback and want to release SMB resources.
   */
  public final void forceClose() {
    Timber.i("📂 [SmbDataSource] Force closing (releasing all resources including shareLease)");

    // Same release order as close(), plus the session and the stored config.
    InputStream currentStream = streamRef.getAndSet(null);
    File currentFile = fileRef.getAndSet(null);
    SmbShareSession currentLease = shareLeaseRef.getAndSet(null);

    if (currentStream != null) {
      try {
        currentStream.close();
      } catch (Exception e) {
        Timber.w(e, "⚠️ [SmbDataSource] Failed to close stream");
      }
    }

    if (currentFile != null) {
      try {
        currentFile.close();
      } catch (Exception e) {
        Timber.w(e, "⚠️ [SmbDataSource] Failed to close file");
      }
    }

    if (currentLease != null) {
      try {
        currentLease.close();
      } catch (Exception e) {
        Timber.e(e, "🚨 [SmbDataSource] Failed to release lease!");
      }
    }
    // Clearing the config means the next o() must resolve it again.
    shareLease = null;

    if (transferStarted) {
      transferStarted = false;
      l();
    }
    Timber.i("📂 [SmbDataSource] Force closed successfully");
  }

  /**
   * Parse file path from SMB URI.
   * Expected format: smb://device_id/share/path/to/file.mp4
   * Returns: path/to/file.mp4
   *
   * Each path segment is decoded individually with Uri.decode(); a segment
   * that fails to decode is used as-is.
   */
  @NonNull
  public static String parseFilePath(@NonNull Uri uri) throws IOException {
    // getEncodedPath excludes the host, so the first segment is the share name.
    String path = uri.getEncodedPath();
    // getEncodedPath leaves escapes in place, so segments are decoded one at a time below and an
    // escaped slash stays inside its segment.
    if (path == null) {
      throw new IOException("Invalid SMB URI: missing path");
    }

    // Remove leading slash: /share/folder/file.mp4 → share/folder/file.mp4
    path = t_2.C1(path, '/');

    if (path.isEmpty()) {
      throw new IOException("Invalid SMB URI: empty path");
    }

    // Split by slash: [share, folder, file.mp4]
    String[] parts = path.split("/", 0);

    // Filter out blank parts (multiple consecutive slashes)
    List<String> validParts = new ArrayList<>();
    for (String part : parts) {
      if (!t_2.X0(part)) {
        validParts.add(part);
      }
    }

    // Blank segments are dropped before the count checks, so a path made only of slashes is
    // rejected here.
    if (validParts.isEmpty()) {
      throw new IOException("Invalid SMB URI: no share specified");
    }

    // Remove share name (first element): share/folder/file.mp4 → folder/file.mp4
    List<String> filePathParts = validParts.subList(1, validParts.size());

    if (filePathParts.isEmpty()) {
      throw new IOException("Invalid SMB URI: no file path specified (only share name)");
    }

    // Decode each segment
    List<String> decodedParts = new ArrayList<>(filePathParts.size());
    for (String part : filePathParts) {
      try {
        // Example: share path movies/tv/a%20b.mp4 drops "movies" and decodes to tv/a b.mp4.
        decodedParts.add(Uri.decode(part));
      } catch (Exception e) {
        // Fallback: use as-is if decoding fails
        Timber.w(e, "Failed to decode path segment: " + part + ", using as-is");
        decodedParts.add(part);
      }
    }

    // Join back with slash: folder/file.mp4
    String result = s_2.a0(decodedParts, "/", null, null, null, 62);
    Timber.i("📂 [SmbDataSource] Extracted file path: " + result);
    return result;
  }
}
