package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

/**
 * A result carrying a reason and a file name. equals and hashCode use both fields.
 */
public final class SecurityViolation extends ExtractionResult {
    public final String reason;
    public final String fileName;

    public SecurityViolation(String str, String str2) {
        super();
        this.reason = str;
        this.fileName = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecurityViolation)) {
            return false;
        }
        SecurityViolation securityViolation = (SecurityViolation) other;
        return Intrinsics.areEqual(this.reason, securityViolation.reason) && Intrinsics.areEqual(this.fileName, securityViolation.fileName);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so they are expected to be non-null.
        return this.fileName.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SecurityViolation(reason=" + this.reason + ", fileName=" + this.fileName + ")";
    }
}
