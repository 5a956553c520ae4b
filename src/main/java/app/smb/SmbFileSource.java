/*
 * Supplies byte ranges and the total size of one file addressed by an SMB URI to ByteRangeSource
 * callers. readRange and fetchSize each pass a task object built around this source to vm.i0_2.x,
 * together with dn.d_2.B and the caller's continuation. extractRelativePath turns the URI path
 * into a path relative to a given share.
 */
package app.smb;

import android.net.Uri;
import app.background.BackgroundTask;
import app.progress.ProgressResumeCoroutine;
import app.smb2.ConnectionPool;
import app.smb2.SmbConfigResolver;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * ByteRangeSource implementation for files on an SMB share.
 */
public final class SmbFileSource implements ByteRangeSource {
    public final Uri uri;
    public final ConnectionPool smbConnectionPool;
    public final SmbConfigResolver smbConfigResolver;
    public final String username;
    public final String password;
    public Long cachedLength;

    public SmbFileSource(Uri smbUri,
                         ConnectionPool smbConnectionPool,
                         SmbConfigResolver smbConfigResolver,
                         String username,
                         String password) {
        Intrinsics.checkNotNullParameter(smbConnectionPool, "smbConnectionPool");
        Intrinsics.checkNotNullParameter(smbConfigResolver, "smbConfigResolver");
        this.uri = smbUri;
        this.smbConnectionPool = smbConnectionPool;
        this.smbConfigResolver = smbConfigResolver;
        this.username = username;
        this.password = password;
    }

    @Override
    public Object readRange(long offset, int length, ProgressResumeCoroutine cVar) {
        // offset and length go unchanged to SmbRangeReader, and the result is whatever vm.i0_2.x
        // returns for the continuation.
        return vm.i0_2.x(dn.d_2.B, new SmbRangeReader(this, offset, length, null), cVar);
    }

    @Override
    public Object fetchSize(ProgressResumeCoroutine cVar) {
        return vm.i0_2.x(dn.d_2.B, new BackgroundTask(this, null, 16), cVar);
    }

    /**
     * Helper method to extract relative path from SMB URI
     */
    public static final String extractRelativePath(SmbFileSource source, Uri uri, String shareName) {
        // A URI without a path is treated as the empty string, which yields an empty relative
        // path.
        String fullPath = uri.getPath();
        if (fullPath == null) fullPath = "";

        // Remove leading slash
        fullPath = kotlin.text.t_2.C1(fullPath, '/');

        // If path starts with share name, remove it
        String relativePath;
        // Example: if the slash step leaves "Movies/show/ep1.srt" and shareName is "Movies", the
        // share prefix is cut to give "/show/ep1.srt" and the second slash step is applied to
        // that; a path that does not start with the share is kept whole.
        if (kotlin.text.a0_2.H0(fullPath, shareName, false)) {
            relativePath = fullPath.substring(shareName.length());
            Intrinsics.checkNotNullExpressionValue(relativePath, "substring(...)");
            relativePath = kotlin.text.t_2.C1(relativePath, '/');
        } else {
            relativePath = fullPath;
        }

        Timber.d("[SmbFileSource] Path extraction: fullPath='" + fullPath + "', shareName='" +
                shareName + "', relativePath='" + relativePath + "'");

        return relativePath;
    }

}
