/*
 * Describes one media file for subtitle lookup. It holds an id, URI, current and original file
 * names, byte size, optional TMDB and IMDB ids, local and WebDAV flags, and optional WebDAV
 * credentials. The constructor's mask can force the optional values to null. Equality compares all
 * ten fields. The hash folds them in the same order with the 31 multiplier, counting nulls as 0.
 */
package app.smb;

import android.net.Uri;

import uj.l_2;

import descriptors.Utils;


public final class MediaInfo {
    public final String fileName;
    public final long fileSize;
    public final String id;
    public final String imdbId;
    public final boolean isLocalFile;
    public final boolean isWebDavFile;
    public final String originalFileName;
    public final String tmdbId;
    public final Uri uri;
    public final WebDavCredentialsInfo webDavCredentials;

    /**
     * Bits of mask override arguments: bit 64 forces tmdbId to null, bit 128 forces imdbId to null
     * and bit 1024 forces the credentials to null, whatever was passed. For example, mask 192 (64
     * + 128) drops both ids but keeps the credentials, while mask 0 keeps every argument. The uri
     * and both names are passed to l_2.f first; id is not.
     */
    public MediaInfo(String id, Uri uri, String fileName, String originalFileName, long fileSize, String tmdbId, String imdbId, boolean isLocalFile, boolean isWebDavFile, WebDavCredentialsInfo webDavCredentialsInfo, int mask) {
        l_2.f("uri", uri);
        l_2.f("fileName", fileName);
        l_2.f("originalFileName", originalFileName);
        if ((mask & 64) != 0) {
            tmdbId = null;
        }
        if ((mask & 128) != 0) {
            imdbId = null;
        }
        // Only the credentials are switched with a separate local; the two ids reuse their
        // parameters.
        WebDavCredentialsInfo credentials = (mask & 1024) != 0 ? null : webDavCredentialsInfo;
        this.id = id;
        this.uri = uri;
        this.fileName = fileName;
        this.originalFileName = originalFileName;
        this.fileSize = fileSize;
        this.tmdbId = tmdbId;
        this.imdbId = imdbId;
        this.isLocalFile = isLocalFile;
        this.isWebDavFile = isWebDavFile;
        this.webDavCredentials = credentials;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaInfo)) {
            return false;
        }
        MediaInfo mediaInfo = (MediaInfo) obj;
        // id is compared with its own equals, so a null id fails here rather than comparing as
        // equal.
        return this.id.equals(mediaInfo.id) && l_2.a(this.uri, mediaInfo.uri) && l_2.a(this.fileName, mediaInfo.fileName) && l_2.a(this.originalFileName, mediaInfo.originalFileName) && this.fileSize == mediaInfo.fileSize && l_2.a(this.tmdbId, mediaInfo.tmdbId) && l_2.a(this.imdbId, mediaInfo.imdbId) && this.isLocalFile == mediaInfo.isLocalFile && this.isWebDavFile == mediaInfo.isWebDavFile && l_2.a(this.webDavCredentials, mediaInfo.webDavCredentials);
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        // The running hash after the names goes to Utils.hashLong with 961, which is 31 * 31, and
        // the file size.
        int hashLong = Utils.hashLong((((this.uri.hashCode() + hashCode) * 31 + this.fileName.hashCode()) * 31 + this.originalFileName.hashCode()) * 31, 961, this.fileSize);
        String tmdb = this.tmdbId;
        int imdbHash = 0;
        // A null tmdbId or imdbId contributes 0, so absent ids hash the same as an id whose hash
        // is 0.
        int hashCode2 = (hashLong + (tmdb == null ? 0 : tmdb.hashCode())) * 31;
        String imdb = this.imdbId;
        if (imdb != null) {
            imdbHash = imdb.hashCode();
        }
        int hashBoolean = Utils.hashBoolean(Utils.hashBoolean((hashCode2 + imdbHash) * 31, 31, this.isLocalFile), 31, this.isWebDavFile);
        WebDavCredentialsInfo webDavCredentialsInfo = this.webDavCredentials;
        // Null credentials add 0 to the final hash.
        return hashBoolean + (webDavCredentialsInfo != null ? webDavCredentialsInfo.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MediaInfo(id=");
        builder.append(this.id);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", fileName=");
        builder.append(this.fileName).append(", originalFileName=").append(this.originalFileName).append(", fileSize=");
        builder.append(this.fileSize);
        // The text always contains duration=null, although the class has no duration field.
        builder.append(", duration=null, tmdbId=");
        builder.append(this.tmdbId);
        builder.append(", imdbId=");
        builder.append(this.imdbId);
        builder.append(", isLocalFile=");
        builder.append(this.isLocalFile);
        builder.append(", isWebDavFile=");
        builder.append(this.isWebDavFile);
        builder.append(", webDavCredentials=");
        builder.append(this.webDavCredentials);
        builder.append(")");
        return builder.toString();
    }
}
