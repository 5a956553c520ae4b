/*
 * An ExtractionResult for an unexpected error, holding a message, the extraction id and the
 * elapsed milliseconds. equals compares all three fields, and hashCode and toString combine them
 * in the same order.
 */
package app.smb;

import format.TextFormat;
import kotlin.jvm.internal.Intrinsics;
public final class UnexpectedErrorResult extends ExtractionResult {
    public final String extractionId;
    public final String message;
    public final long durationMs;

    /**
     * Only extractionId is checked for null, although hashCode also calls message.hashCode.
     */
    public UnexpectedErrorResult(String message, String extractionId, long durationMs) {
        Intrinsics.checkNotNullParameter(extractionId, "extractionId");
        this.message = message;
        this.extractionId = extractionId;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnexpectedErrorResult)) {
            return false;
        }
        UnexpectedErrorResult unexpectedErrorResult = (UnexpectedErrorResult) obj;
        if (!Intrinsics.areEqual(this.message, unexpectedErrorResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extractionId, unexpectedErrorResult.extractionId)) {
            return false;
        }
        if (this.durationMs != unexpectedErrorResult.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((hash(message) × 31 + hash(extractionId)) × 31) +
        // Long.hashCode(durationMs). With durationMs 0 the last term is 0.
        return Long.hashCode(this.durationMs) + (this.message.hashCode() * 31 + this.extractionId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UnexpectedError(message=").append(this.message).append(", extractionId=").append(this.extractionId).append(", durationMs=");
        // The output starts "UnexpectedError(message=", which tells it apart from
        // UnexpectedFailure's "UnexpectedError(error=".
        return TextFormat.appendAndBuild(this.durationMs, ")", builder);
    }
}
