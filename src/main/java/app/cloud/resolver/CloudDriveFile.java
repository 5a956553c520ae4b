/*
 * Immutable record of one file or folder in a cloud drive: provider, ids, name, path, size,
 * timestamp, thumbnail and a map of playback metadata. isVideo classifies entries by file
 * extension against a fixed set. Equality and hashing cover all ten fields, including playMeta.
 */
package app.cloud.resolver;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloudDriveFile {
    public final String fileId;
    public final boolean isDirectory;
    public final long lastModified;
    public final String name;
    public final String parentId;
    public final String path;
    public final Map playMeta;
    public final SourceType provider;
    public final long size;
    public final String thumbnailUrl;
    /**
     * Extensions are stored in lower case, and isVideo lowercases the name's extension before
     * looking it up.
     */
    public static final Set VIDEO_EXTENSIONS = ArraysKt.toSet(new String[]{"mp4", "mkv", "avi", "mov", "flv", "wmv", "m4v", "webm", "mpg", "mpeg", "ts", "m2ts", "rmvb", "rm"});

    /**
     * provider, fileId, name and path are null-checked. parentId and thumbnailUrl may be null.
     * extraMap is not checked, but equals and hashCode call methods on it, so it must be non-null.
     */
    public CloudDriveFile(SourceType sourceType, String str2, String str3, String str4, String str5, boolean z, long j, long j2, String str6, Map extraMap) {
        Intrinsics.checkNotNullParameter(sourceType, "provider");
        Intrinsics.checkNotNullParameter(str2, "fileId");
        Intrinsics.checkNotNullParameter(str4, "name");
        Intrinsics.checkNotNullParameter(str5, "path");
        this.provider = sourceType;
        this.fileId = str2;
        this.parentId = str3;
        this.name = str4;
        this.path = str5;
        this.isDirectory = z;
        this.size = j;
        this.lastModified = j2;
        this.thumbnailUrl = str6;
        this.playMeta = extraMap;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final String getName() {
        return this.name;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true for the same instance. Otherwise every field must match: strings and
        // playMeta by value, numbers and flags exactly, and provider by reference.
        if (this != obj) {
            if (obj instanceof CloudDriveFile) {
                CloudDriveFile cloudDriveFile = (CloudDriveFile) obj;
                if (this.provider == cloudDriveFile.provider && Intrinsics.areEqual(this.fileId, cloudDriveFile.fileId) && Intrinsics.areEqual(this.parentId, cloudDriveFile.parentId) && Intrinsics.areEqual(this.name, cloudDriveFile.name) && Intrinsics.areEqual(this.path, cloudDriveFile.path) && this.isDirectory == cloudDriveFile.isDirectory && this.size == cloudDriveFile.size && this.lastModified == cloudDriveFile.lastModified && Intrinsics.areEqual(this.thumbnailUrl, cloudDriveFile.thumbnailUrl) && this.playMeta.equals(cloudDriveFile.playMeta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // A file counts as a video when it is not a directory and its extension is a known video extension.
    public final boolean isVideo() {
        if (this.isDirectory) {
            return false;
        }
        // Takes the text after the last dot, or "" when the name has no dot. "Movie.Part1.MKV"
        // gives "mkv", which matches, while "README" gives "", which does not. Locale.ROOT keeps
        // the result independent of the device locale. Under a Turkish locale, "AVI" would
        // lowercase to a dotless ı and miss the set.
        String extension = StringsKt.substringAfterLast(this.name, '.', "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        return VIDEO_EXTENSIONS.contains(extension);
    }

    @Override
    public final int hashCode() {
        // The hash folds provider, fileId, parentId, name, path, isDirectory, size, lastModified
        // and thumbnailUrl, then adds playMeta. Each null string counts as 0.
        int iCombine = (this.provider.hashCode() * 31 + this.fileId.hashCode()) * 31;
        String str = this.parentId;
        int iCombineLong = (((((((((((iCombine + (str == null ? 0 : str.hashCode())) * 31) + this.name.hashCode()) * 31) + this.path.hashCode()) * 31) + Boolean.hashCode(this.isDirectory)) * 31) + Long.hashCode(this.size)) * 31) + Long.hashCode(this.lastModified)) * 31;
        String str2 = this.thumbnailUrl;
        return this.playMeta.hashCode() + ((iCombineLong + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudDriveFile(provider=");
        sb.append(this.provider);
        sb.append(", fileId=");
        sb.append(this.fileId);
        sb.append(", parentId=");
        sb.append(this.parentId).append(", name=").append(this.name).append(", path=");
        sb.append(this.path);
        sb.append(", isDirectory=");
        sb.append(this.isDirectory);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", lastModified=").append(this.lastModified).append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", playMeta=");
        sb.append(this.playMeta);
        sb.append(")");
        return sb.toString();
    }
}
