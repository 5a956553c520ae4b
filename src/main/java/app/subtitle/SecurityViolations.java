/*
 * Extraction outcome with two string lists, violations and safeFiles, plus an extraction id and
 * the elapsed ms. equals, hashCode and toString use these four fields in that order, so it behaves
 * as a value.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityViolations extends ExtractionOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> violations;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> safeFiles;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String extractionId;
    public final long durationMs;
    
    public SecurityViolations(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> violations, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> safeFiles, @org.jetbrains.annotations.NotNull()
    java.lang.String extractionId, long durationMs) {
        // Only extractionId is checked and throws on null; both lists are kept as passed.
        Intrinsics.checkNotNullParameter(extractionId, "extractionId");
        this.violations = violations;
        this.safeFiles = safeFiles;
        this.extractionId = extractionId;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecurityViolations)) {
            return false;
        }
        SecurityViolations other = (SecurityViolations) o;
        // Lists compare by content and order, not by instance.
        if (!Intrinsics.areEqual(violations, other.violations)) {
            return false;
        }
        if (!Intrinsics.areEqual(safeFiles, other.safeFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(extractionId, other.extractionId)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = violations.hashCode() * 31;
        // This is the same fold as ExtractionSuccess. Two empty lists, id "a" and 0 ms give 33759
        // here too, but equals still separates the two types.
        int combined = ((((result + safeFiles.hashCode()) * 31) + extractionId.hashCode()) * 31);
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // Prints both lists in full, so a long list gives long text.
        return "SecurityViolations(violations=" + violations + ", safeFiles=" + safeFiles + ", extractionId="
                + extractionId + ", durationMs=" + durationMs + ")";
    }
}
