/*
 * Extraction outcome listing the violations found and the files kept in safeFiles, plus a run id
 * and duration. equals and hashCode use all four fields in the same order.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import java.util.List;
import uj.l_2;

public final class SecurityViolations extends ExtractionResult {
    public final long durationMs;
    public final String extractionId;
    public final List safeFiles;
    public final List violations;

    /**
     * Stores the given list objects as they are, so mutating them afterwards changes this result's
     * equality and hash.
     */
    public SecurityViolations(List violations, List safeFiles, String extractionId, long durationMs) {
        l_2.f("extractionId", extractionId);
        this.violations = violations;
        this.safeFiles = safeFiles;
        this.extractionId = extractionId;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityViolations)) {
            return false;
        }
        SecurityViolations securityViolations = (SecurityViolations) obj;
        // The lists are compared in order, so the same violations reported in a different order
        // make two results unequal.
        return l_2.a(this.violations, securityViolations.violations) && l_2.a(this.safeFiles, securityViolations.safeFiles) && l_2.a(this.extractionId, securityViolations.extractionId) && this.durationMs == securityViolations.durationMs;
    }

    public final int hashCode() {
        int iHashString = (c_2.c(this.safeFiles, this.violations.hashCode() * 31, 31) + this.extractionId.hashCode()) * 31;
        long duration = this.durationMs;
        // Folds the duration like Long.hashCode: the high 32 bits XOR the low 32 bits.
        return iHashString + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SecurityViolations(violations=");
        sb.append(this.violations);
        sb.append(", safeFiles=");
        sb.append(this.safeFiles);
        sb.append(", extractionId=");
        sb.append(this.extractionId);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(")");
        return sb.toString();
    }
}
