/*
 * ExtractionResult variant holding a reason and a file name, compared, hashed and printed by those
 * two values.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityViolation extends ExtractionResult {
    public final String reason;
    public final String fileName;

    /**
     * reason is null-checked and throws on null; fileName is unchecked, yet hashCode calls
     * fileName.hashCode(), so it must be non-null there.
     */
    public SecurityViolation(String reason, String fileName) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.fileName = fileName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityViolation)) {
            return false;
        }
        SecurityViolation securityViolation = (SecurityViolation) obj;
        if (!Intrinsics.areEqual(this.reason, securityViolation.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, securityViolation.fileName)) {
            return false;
        }
        return true;
    }

    /**
     * Example: reason "x" and fileName "y" give 120 * 31 + 121 = 3841.
     */
    public final int hashCode() {
        return this.fileName.hashCode() + (this.reason.hashCode() * 31);
    }

    public final String toString() {
        return "SecurityViolation(reason=" + this.reason + ", fileName=" + this.fileName + ")";
    }
}
