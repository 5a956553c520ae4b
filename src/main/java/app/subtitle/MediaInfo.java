/*
 * Describes one media file: its id, uri, current and original file names, size, optional tmdbId
 * and imdbId, local and WebDav flags, and optional WebDav credentials. The constructor applies a
 * defaults bit mask before storing. equals, hashCode and toString then cover every stored field,
 * and the text and hash also include a fixed empty duration entry.
 */
package app.subtitle;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;
public final class MediaInfo {
    public final String id;
    public final Uri uri;
    public final String fileName;
    public final String originalFileName;
    public final long fileSize;
    public final String tmdbId;
    public final String imdbId;
    public final boolean isLocalFile;
    public final boolean isWebDavFile;
    public final WebDavCredentialsInfo webDavCredentials;

    /**
     * defaultsMask decides which optional arguments are discarded: bit 64 drops tmdbId, bit 128
     * drops imdbId and bit 1024 drops webDavCredentials. Other bits have no effect here.
     */
    public MediaInfo(String id, Uri uri, String fileName, String originalFileName, long fileSize, String tmdbId, String imdbId, boolean isLocalFile, boolean isWebDavFile, WebDavCredentialsInfo webDavCredentials, int defaultsMask) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(originalFileName, "originalFileName");
        // Example: a mask of 192 (64+128) stores null for both ids whatever was passed, and keeps
        // the credentials.
        String tmdbIdValue = (defaultsMask & 64) != 0 ? null : tmdbId;
        String imdbIdValue = (defaultsMask & 128) != 0 ? null : imdbId;
        WebDavCredentialsInfo webDavCredentialsValue = (defaultsMask & 1024) != 0 ? null : webDavCredentials;
        this.id = id;
        this.uri = uri;
        this.fileName = fileName;
        this.originalFileName = originalFileName;
        this.fileSize = fileSize;
        this.tmdbId = tmdbIdValue;
        this.imdbId = imdbIdValue;
        this.isLocalFile = isLocalFile;
        this.isWebDavFile = isWebDavFile;
        this.webDavCredentials = webDavCredentialsValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaInfo)) {
            return false;
        }
        MediaInfo mediaInfo = (MediaInfo) obj;
        // id is compared with a direct equals call, so it must be non-null even though the
        // constructor does not check it.
        if (!this.id.equals(mediaInfo.id) || !Intrinsics.areEqual(this.uri, mediaInfo.uri) || !Intrinsics.areEqual(this.fileName, mediaInfo.fileName) || !Intrinsics.areEqual(this.originalFileName, mediaInfo.originalFileName) || this.fileSize != mediaInfo.fileSize || !Intrinsics.areEqual(this.tmdbId, mediaInfo.tmdbId) || !Intrinsics.areEqual(this.imdbId, mediaInfo.imdbId) || this.isLocalFile != mediaInfo.isLocalFile || this.isWebDavFile != mediaInfo.isWebDavFile || !Intrinsics.areEqual(this.webDavCredentials, mediaInfo.webDavCredentials)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The final factor 961 is 31*31. The chain thus behaves as if an extra field hashing to 0
        // sat between fileSize and tmdbId, which matches the fixed duration=null in toString.
        int combineLong = ((((((this.uri.hashCode() + (this.id.hashCode() * 31)) * 31 + this.fileName.hashCode()) * 31) + this.originalFileName.hashCode()) * 31) + Long.hashCode(this.fileSize)) * 961;
        String str = this.tmdbId;
        int hashCode = (combineLong + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imdbId;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the two flags always
        // contribute something nonzero.
        int combineBoolean = ((((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31 + Boolean.hashCode(this.isLocalFile)) * 31) + Boolean.hashCode(this.isWebDavFile)) * 31;
        WebDavCredentialsInfo webDavCredentialsInfo = this.webDavCredentials;
        return combineBoolean + (webDavCredentialsInfo != null ? webDavCredentialsInfo.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("MediaInfo(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", uri=");
        stringBuilder.append(this.uri);
        stringBuilder.append(", fileName=");
        stringBuilder.append(this.fileName).append(", originalFileName=").append(this.originalFileName).append(", fileSize=");
        stringBuilder.append(this.fileSize);
        // The duration entry is literal text, always null, and is not backed by any field.
        stringBuilder.append(", duration=null, tmdbId=");
        stringBuilder.append(this.tmdbId);
        stringBuilder.append(", imdbId=");
        stringBuilder.append(this.imdbId);
        stringBuilder.append(", isLocalFile=");
        stringBuilder.append(this.isLocalFile);
        stringBuilder.append(", isWebDavFile=");
        stringBuilder.append(this.isWebDavFile);
        stringBuilder.append(", webDavCredentials=");
        stringBuilder.append(this.webDavCredentials);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
