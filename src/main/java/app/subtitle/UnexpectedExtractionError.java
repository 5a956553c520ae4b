/*
 * Extraction outcome for an error. It keeps the message, the extraction id and the elapsed ms, and
 * all three make up equality, the hash and the text.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedExtractionError extends ExtractionOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String message;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String extractionId;
    public final long durationMs;
    
    public UnexpectedExtractionError(@org.jetbrains.annotations.NotNull()
    java.lang.String message, @org.jetbrains.annotations.NotNull()
    java.lang.String extractionId, long durationMs) {
        // Only extractionId is checked and throws on null; message is assigned as given.
        Intrinsics.checkNotNullParameter(extractionId, "extractionId");
        this.message = message;
        this.extractionId = extractionId;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnexpectedExtractionError)) {
            return false;
        }
        UnexpectedExtractionError other = (UnexpectedExtractionError) o;
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(extractionId, other.extractionId)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Computes (message*31 + id)*31 + Long.hashCode(durationMs). For "a", "b" and 10 ms that
        // is (97*31 + 98)*31 + 10 = 96265.
        int result = (message.hashCode() * 31 + extractionId.hashCode()) * 31;
        return Long.hashCode(durationMs) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // Printed with the prefix UnexpectedError(, the same prefix UnexpectedError uses, though
        // the field names after it differ.
        StringBuilder builder = new StringBuilder("UnexpectedError(message=").append(message).append(", extractionId=").append(extractionId).append(", durationMs=");
        return builder.append(durationMs).append(")").toString();
    }
}
