/*
 * Value record for one remote entry: name, path, size, last-modified time and directory flag.
 * equals, hashCode and toString cover all five fields. A static set lists video file extensions in
 * lowercase, without dots.
 */
package app.smb;


import java.util.Set;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;


/**
 * An immutable representation of a network file entry.
 */
public final class NetworkFile {
    /**
     * Entries are lowercase and have no leading dot, so a lookup with "MKV" or ".mkv" finds
     * nothing; callers must strip the dot and lowercase the extension first.
     */
    public static final Set videoExtensions = ArraysKt.toSet(new String[]{"mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "mpg", "mpeg", "m2ts", "ts", "mts", "vob", "ogv", "3gp", "3g2", "f4v", "asf", "rm", "rmvb"});

    public final String name;
    public final String path;
    public final long size;
    public final long lastModified;
    public final boolean directory;
    /**
     * Arguments come in the order size, lastModified, name, path, directory. Swapping the two
     * longs still compiles and silently mixes the values up.
     */
    public NetworkFile(long j, long j2, String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "path");
        this.name = str;
        this.path = str2;
        this.size = j;
        this.lastModified = j2;
        this.directory = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkFile)) {
            return false;
        }
        NetworkFile networkFile = (NetworkFile) obj;
        return Intrinsics.areEqual(this.name, networkFile.name) && Intrinsics.areEqual(this.path, networkFile.path) && this.size == networkFile.size && this.lastModified == networkFile.lastModified && this.directory == networkFile.directory;
    }

    public final int hashCode() {
        // The directory flag is added last without a multiplier. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so two entries that differ only in this flag have hashes 6
        // apart.
        return Boolean.hashCode(this.directory) + (((this.name.hashCode() * 31 + this.path.hashCode()) * 31 + Long.hashCode(this.size)) * 31 + Long.hashCode(this.lastModified)) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkFile(name=").append(this.name).append(", path=").append(this.path).append(", size=");
        builder.append(this.size);
        // The label printed is isDirectory, although the field is named directory.
        builder.append(", lastModified=").append(this.lastModified).append(", isDirectory=");
        return builder.append(this.directory).append(")").toString();
    }
}
