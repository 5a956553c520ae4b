/*
 * ExtractionResult variant holding a reason and a file name, with value equality, hashing and a
 * readable string over both.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractionSkipped extends ExtractionResult {
    public final String reason;
    public final String fileName;

    public ExtractionSkipped(String reason, String fileName) {
        this.reason = reason;
        this.fileName = fileName;
    }

    /**
     * Both fields compare by value, and either may be null here.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractionSkipped)) {
            return false;
        }
        ExtractionSkipped extractionSkipped = (ExtractionSkipped) obj;
        if (!Intrinsics.areEqual(this.reason, extractionSkipped.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, extractionSkipped.fileName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes reason.hashCode() * 31 + fileName.hashCode(), so both fields must be non-null
        // for this call.
        return this.fileName.hashCode() + (this.reason.hashCode() * 31);
    }

    public final String toString() {
        return "ExtractionSkipped(reason=" + this.reason + ", fileName=" + this.fileName + ")";
    }
}
