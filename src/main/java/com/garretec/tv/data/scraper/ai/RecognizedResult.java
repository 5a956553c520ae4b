/*
 * A ParseOutcome wrapping one AIParseResult, alongside AnomalyResult and UnrecognizedResult.
 * Equality and hashCode delegate to the wrapped result, and toString prints
 * "Recognized(result=...)".
 */
package com.garretec.tv.data.scraper.ai;

import kotlin.jvm.internal.Intrinsics;

public final class RecognizedResult implements ParseOutcome {
    public final AIParseResult result;

    public RecognizedResult(AIParseResult aiParseResult) {
        this.result = aiParseResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecognizedResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((RecognizedResult) obj).result);
    }

    public final int hashCode() {
        // A null result makes this throw NullPointerException.
        return this.result.hashCode();
    }

    public final String toString() {
        return "Recognized(result=" + this.result + ")";
    }
}
