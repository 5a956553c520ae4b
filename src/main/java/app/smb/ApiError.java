/*
 * Failure variant of ApiResult that carries one message and is compared, hashed and printed by
 * that message alone.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError extends ApiResult {
    public final String message;

    public ApiError(String str) {
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ApiError) obj).message);
    }

    public final int hashCode() {
        // Calls message.hashCode() directly, so message must be non-null here even though equals
        // accepts null.
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
