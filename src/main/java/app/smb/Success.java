/*
 * Successful ApiResult variant carrying a download URL and a file name, compared, hashed and
 * printed by those two values.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends ApiResult {
    public final String downloadUrl;
    public final String fileName;

    /**
     * Neither argument is checked for null.
     */
    public Success(String str, String str2) {
        this.downloadUrl = str;
        this.fileName = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!Intrinsics.areEqual(this.downloadUrl, success.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, success.fileName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes downloadUrl.hashCode() * 31 + fileName.hashCode(), so both fields must be
        // non-null here, while equals accepts null in either field.
        return this.fileName.hashCode() + (this.downloadUrl.hashCode() * 31);
    }

    public final String toString() {
        return "Success(downloadUrl=" + this.downloadUrl + ", fileName=" + this.fileName + ")";
    }
}
