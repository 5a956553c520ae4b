/*
 * Unchecked exception whose message is fixed Chinese user-facing text asking the user to go back
 * and choose again, with the version appended in parentheses; it also keeps the version key and
 * the version.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

public final class VersionUnavailableException extends IllegalStateException {
    public final String versionKey;
    public final String version;

    public VersionUnavailableException(String key, String v) {
        super("该版本已不可用，请返回重新选择 (" + v + ")");
        // Runs only after super, which Java requires to come first, so the message is already
        // built when a null key throws here.
        Intrinsics.checkNotNullParameter(key, "versionKey");
        versionKey = key;
        version = v;
    }
}
