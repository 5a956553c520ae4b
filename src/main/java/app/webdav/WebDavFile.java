/*
 * Immutable value for one WebDAV entry (name, path, directory flag, size and last-modified time),
 * with equality and hashing over all five fields.
 */
package app.webdav;


import kotlin.jvm.internal.Intrinsics;


public final class WebDavFile {
    public final boolean isDirectory;
    public final String name;
    public final String path;
    public final long size;
    public final long lastModified;

    /**
     * Parameter order differs from field order: the two longs come first, then name, path and the
     * directory flag; name and path are not checked for null.
     */
    public WebDavFile(long size, long lastModified, String name, String path, boolean isDirectory) {
        this.name = name;
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModified = lastModified;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDavFile)) {
            return false;
        }
        WebDavFile webDavFile = (WebDavFile) other;
        if (Intrinsics.areEqual(this.name, webDavFile.name) && Intrinsics.areEqual(this.path, webDavFile.path) && this.isDirectory == webDavFile.isDirectory && this.size == webDavFile.size) {
            return this.lastModified == webDavFile.lastModified;
        }
        return false;
    }

    /**
     * Folds name, path, isDirectory, size and lastModified with multiplier 31 in that order; name
     * and path are dereferenced, so a null in either throws here.
     */
    public final int hashCode() {
        return Long.hashCode(this.lastModified) + ((((this.name.hashCode() * 31 + this.path.hashCode()) * 31 + Boolean.hashCode(this.isDirectory)) * 31 + Long.hashCode(this.size)) * 31);
    }

    /**
     * Writes every field, e.g. WebDavFile(name=a, path=/a, isDirectory=false, size=10,
     * lastModified=0).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("WebDavFile(name=").append(this.name).append(", path=").append(this.path).append(", isDirectory=");
        builder.append(this.isDirectory);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(")");
        return builder.toString();
    }
}
