/*
 * Records a finished extraction as an ExtractionOutcome: the files chosen, the full file list, an
 * extraction id and the elapsed milliseconds. equals, hashCode and toString all walk the four
 * fields in one order, so instances act as values that can be compared, used as map keys or
 * logged.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractionSuccess extends ExtractionOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> selectedFiles;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> allFiles;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String extractionId;
    public final long durationMs;
    
    public ExtractionSuccess(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> selectedFiles, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> allFiles, @org.jetbrains.annotations.NotNull()
    java.lang.String extractionId, long durationMs) {
        // Only extractionId is checked, and the check throws on null. The two lists are stored as
        // passed, not copied, so later changes to a caller's mutable list show through here.
        Intrinsics.checkNotNullParameter(extractionId, "extractionId");
        this.selectedFiles = selectedFiles;
        this.allFiles = allFiles;
        this.extractionId = extractionId;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtractionSuccess)) {
            return false;
        }
        ExtractionSuccess other = (ExtractionSuccess) o;
        if (!Intrinsics.areEqual(selectedFiles, other.selectedFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(allFiles, other.allFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(extractionId, other.extractionId)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = selectedFiles.hashCode() * 31;
        // Folds the fields as ((selected*31 + all)*31 + id)*31 + Long.hashCode(durationMs), and
        // int overflow simply wraps. For two empty lists (hash 1 each), id "a" (97) and 0 ms, the
        // result is ((31+1)*31 + 97)*31 = 33759.
        int combined = ((((result + allFiles.hashCode()) * 31) + extractionId.hashCode()) * 31);
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // The printed text starts with the prefix Success( rather than the class name.
        return "Success(selectedFiles=" + selectedFiles + ", allFiles=" + allFiles + ", extractionId=" + extractionId
                + ", durationMs=" + durationMs + ")";
    }
}
