/*
 * Immutable value that describes one browsable entry from a media source: a file or directory with
 * its size, timestamp and source identity, plus optional server-specific extras. The constructor
 * applies default-argument bits first, then runs non-null checks on name, path, sourceId and
 * sourceType. equals, hashCode and toString cover all eleven fields in declaration order. Two
 * items are therefore equal only when every field matches, including the optional strings.
 */
package app.files;

import app.scan.SourceType;
import kotlin.jvm.internal.Intrinsics;

public final class FileItem {
    public final String name;
    public final String path;
    public final boolean isDirectory;
    public final long size;
    public final long lastModified;
    public final String sourceId;

    public final SourceType sourceType;
    public final String embyType;
    public final String thumbnailUrl;
    public final String primaryImageItemId;
    public final String cloudPlaybackUri;

    // defaultsMask marks the parameters that fall back to their default values
    public FileItem(String name, String path, boolean isDirectory, long size, long lastModified, String sourceId, SourceType sourceType, String embyType, String thumbnailUrl, String primaryImageItemId, String cloudPlaybackUri, int defaultsMask) {
        // Bit 16 replaces lastModified with the current time, so two items built with that bit a
        // moment apart are not equal. Bit 8 zeroes size, and bits 128, 256, 512 and 1024 null the
        // four optional strings. Example: mask 24 gives size 0 and lastModified of now, and keeps
        // the embyType that was passed in.
        long resolvedLastModified = (defaultsMask & 16) != 0 ? System.currentTimeMillis() : lastModified;
        // A null name, path, sourceId or sourceType throws here. The four optional strings may be
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        long resolvedSize = (defaultsMask & 8) != 0 ? 0L : size;
        String resolvedEmbyType = (defaultsMask & 128) != 0 ? null : embyType;
        String resolvedThumbnailUrl = (defaultsMask & 256) != 0 ? null : thumbnailUrl;
        String resolvedPrimaryImageItemId = (defaultsMask & 512) != 0 ? null : primaryImageItemId;
        // The test is inverted compared with the lines above, but the effect is the same: the
        // passed URI is kept only when bit 1024 is clear.
        String resolvedCloudPlaybackUri = (defaultsMask & 1024) == 0 ? cloudPlaybackUri : null;
        this.name = name;
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = resolvedSize;
        this.lastModified = resolvedLastModified;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.embyType = resolvedEmbyType;
        this.thumbnailUrl = resolvedThumbnailUrl;
        this.primaryImageItemId = resolvedPrimaryImageItemId;
        this.cloudPlaybackUri = resolvedCloudPlaybackUri;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileItem)) {
            return false;
        }
        FileItem fileItem = (FileItem) other;
        if (!Intrinsics.areEqual(this.name, fileItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, fileItem.path)) {
            return false;
        }
        if (this.isDirectory != fileItem.isDirectory) {
            return false;
        }
        if (this.size != fileItem.size) {
            return false;
        }
        if (this.lastModified != fileItem.lastModified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, fileItem.sourceId)) {
            return false;
        }
        if (this.sourceType != fileItem.sourceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embyType, fileItem.embyType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, fileItem.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryImageItemId, fileItem.primaryImageItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cloudPlaybackUri, fileItem.cloudPlaybackUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains a multiplier of 31 over the same fields equals uses, so equal items hash alike.
        // The required fields are dereferenced directly because the constructor rejects null for
        // them.
        int result = (((((this.name.hashCode() * 31 + this.path.hashCode()) * 31 + Boolean.hashCode(this.isDirectory)) * 31 + Long.hashCode(this.size)) * 31 + Long.hashCode(this.lastModified)) * 31 + this.sourceId.hashCode()) * 31;
        result = (this.sourceType.hashCode() + result) * 31;
        String value = this.embyType;
        // A null optional string adds 0 before the next multiply by 31.
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.thumbnailUrl;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.primaryImageItemId;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.cloudPlaybackUri;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every field is printed as name=value in declaration order, and null optionals print as
        // null.
        StringBuilder builder = new StringBuilder("FileItem(name=").append(this.name).append(", path=").append(this.path).append(", isDirectory=");
        builder.append(this.isDirectory);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", lastModified=").append(this.lastModified).append(", sourceId=");
        builder.append(this.sourceId);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(", embyType=");
        builder.append(this.embyType).append(", thumbnailUrl=").append(this.thumbnailUrl).append(", primaryImageItemId=");
        return builder.append(this.primaryImageItemId).append(", cloudPlaybackUri=").append(this.cloudPlaybackUri).append(")").toString();
    }
}
