/*
 * A failed hash lookup carrying a reason code and a message, compared and hashed by both fields.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class FailedResult extends HashLookupResult {
    public final String message;
    public final String reasonCode;

    /**
     * Arguments come as reasonCode then message, and only message is checked for null.
     */
    public FailedResult(String reasonCode, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.reasonCode = reasonCode;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        if (!Intrinsics.areEqual(this.reasonCode, failedResult.reasonCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, failedResult.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times reasonCode's hash plus message's hash, built from the same two
        // fields that equals compares.
        return this.message.hashCode() + (this.reasonCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failed(reasonCode=" + this.reasonCode + ", message=" + this.message + ")";
    }
}
