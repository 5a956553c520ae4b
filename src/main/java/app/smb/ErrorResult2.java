package app.smb;

import kotlin.jvm.internal.Intrinsics;

/**
 * API failure carrying a message. message must be non-null for hashCode. toString prints "Error"
 * rather than the class name.
 */
public final class ErrorResult2 extends ApiResult {
    public final String message;

    public ErrorResult2(String str) {
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult2)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorResult2) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
