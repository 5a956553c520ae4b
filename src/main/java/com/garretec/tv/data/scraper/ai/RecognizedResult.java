package com.garretec.tv.data.scraper.ai;

/**
 * Equality follows the wrapped result, which must be non-null for hashCode.
 */
public final class RecognizedResult implements ParseOutcome {
    public final AiParseResult result;

    public RecognizedResult(AiParseResult aiParseResult) {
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
        return vj.l_2.a(this.result, ((RecognizedResult) obj).result);
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "Recognized(result=" + this.result + ")";
    }
}
