/*
 * Extraction outcome for a file that was passed over, holding the reason and the file name.
 * Equality compares both strings; hashCode is the reason's hash times 31 plus the fileName's hash,
 * so hashes 2 and 5 give 67.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractionSkipped extends ExtractionResult {
    public final String reason;
    public final String fileName;

    public ExtractionSkipped(String str, String str2) {
        this.reason = str;
        this.fileName = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtractionSkipped)) {
            return false;
        }
        ExtractionSkipped extractionSkipped = (ExtractionSkipped) other;
        return Intrinsics.areEqual(this.reason, extractionSkipped.reason) && Intrinsics.areEqual(this.fileName, extractionSkipped.fileName);
    }

    @Override
    public final int hashCode() {
        return this.fileName.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExtractionSkipped(reason=" + this.reason + ", fileName=" + this.fileName + ")";
    }
}
