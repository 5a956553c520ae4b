/*
 * Immutable description of one remote file or directory, with value equality over all five fields.
 * It also holds a shared set of video file extensions that callers can test names against.
 */
package app.smb2;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网络文件信息。
 *
 * @param name         文件名
 * @param path         文件路径
 * @param size         文件大小
 * @param lastModified 最后修改时间
 * @param isDirectory  是否为目录
 */
public final class NetworkFile {
    /** 常见视频格式扩展名集合（小写）。 */
    public static final Set<String> VIDEO_EXTENSIONS;

    public final String name;
    public final String path;
    public final long size;
    public final long lastModified;
    public final boolean isDirectory;

    static {
        // Holds 21 lowercase extensions without a leading dot. Lookup is exact string matching, so
        // "MKV" or ".mkv" finds nothing while "mkv" matches; callers must strip the dot and
        // lowercase first.
        VIDEO_EXTENSIONS = kotlin.collections.ArraysKt.toSet(new String[]{"mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "mpg", "mpeg", "m2ts", "ts", "mts", "vob", "ogv", "3gp", "3g2", "f4v", "asf", "rm", "rmvb"});
    }

    /**
     * Argument order differs from field order: size and lastModified come first, then name, path
     * and the directory flag. Swapping the two longs still compiles without any error.
     */
    public NetworkFile(long size, long lastModified, String name, String path, boolean isDirectory) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
        this.isDirectory = isDirectory;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkFile(name=").append(this.name).append(", path=").append(this.path).append(", size=");
        sb.append(this.size);
        sb.append(", lastModified=").append(this.lastModified).append(", isDirectory=");
        sb.append(this.isDirectory);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Name and path must be non-null. Size and time go through Long.hashCode, which folds
        // their high 32 bits into the low ones before the factor-31 chain.
        int hash = (((this.name.hashCode() * 31 + this.path.hashCode()) * 31 + Long.hashCode(this.size)) * 31 + Long.hashCode(this.lastModified)) * 31;
        return Boolean.hashCode(this.isDirectory) + hash;
    }

    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise every field must match, including the directory
        // flag.
        if (this != other) {
            if (!(other instanceof NetworkFile)) {
                return false;
            }
            NetworkFile that = (NetworkFile) other;
            if (!Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.path, that.path) || this.size != that.size || this.lastModified != that.lastModified || this.isDirectory != that.isDirectory) {
                return false;
            }
        }
        return true;
    }
}
