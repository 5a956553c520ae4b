/*
 * An unchecked IllegalStateException that records the key and display name of a version; the
 * message shows only the name, in parentheses after fixed text, while the key stays available in
 * versionKey.
 */
package emby;

public final class UnavailableVersionException extends IllegalStateException {
    public final String versionKey;
    public final String versionName;

    public UnavailableVersionException(String versionKey, String versionName) {
        super("该版本已不可用，请返回重新选择 (" + versionName + ")");
        this.versionKey = versionKey;
        this.versionName = versionName;
    }
}
