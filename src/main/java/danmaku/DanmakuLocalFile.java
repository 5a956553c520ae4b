/*
 * Value holder pairing a danmaku file's Uri with its display name and format, compared and hashed
 * over all three fields.
 */
package danmaku;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class DanmakuLocalFile {
    public final Uri uri;
    public final String name;
    public final DanmakuFormat format;

    public DanmakuLocalFile(Uri uri, String name, DanmakuFormat format) {
        // uri and name must be non-null; format is not checked here.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(name, "name");
        this.uri = uri;
        this.name = name;
        this.format = format;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuLocalFile)) {
            return false;
        }
        DanmakuLocalFile danmakuLocalFile = (DanmakuLocalFile) obj;
        if (!Intrinsics.areEqual(this.uri, danmakuLocalFile.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, danmakuLocalFile.name)) {
            return false;
        }
        // Format is compared by reference with ==.
        return this.format == danmakuLocalFile.format;
    }

    public final int hashCode() {
        // Equals (uri*31 + name)*31 + format, using each field's own hash.
        return this.format.hashCode() + (this.uri.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    public final String toString() {
        return "DanmakuLocalFile(uri=" + this.uri + ", name=" + this.name + ", format=" + this.format + ")";
    }
}
