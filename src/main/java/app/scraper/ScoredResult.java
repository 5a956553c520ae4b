/*
 * Immutable scoring record that pairs a MatchCandidate with an overall score, a Confidence level
 * and four component scores, with value-based equality, hashing and text over all seven fields.
 * withConfidence derives a copy that differs only in confidence, and the one-argument constructor
 * builds a fixed top-rated entry.
 */
package app.scraper;

import tmdb.model.MatchCandidate;
import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ScoredResult {

    public final MatchCandidate result;
    public final float score;
    public final Confidence confidence;
    public final float titleSimilarity;
    public final float yearScore;
    public final float originalTitleScore;
    public final float mediaTypeScore;

    /**
     * Copies every field of scored except confidence, which comes from the argument; e.g. an entry
     * with score 0.8 passed LOW keeps score 0.8 and its four component scores but reports LOW, and
     * the original object is left unchanged.
     */
    public static ScoredResult withConfidence(ScoredResult scored, Confidence confidence) {
        MatchCandidate result = scored.result;
        float score = scored.score;
        float titleSimilarity = scored.titleSimilarity;
        float yearScore = scored.yearScore;
        float originalTitleScore = scored.originalTitleScore;
        float mediaTypeScore = scored.mediaTypeScore;

        Intrinsics.checkNotNullParameter(result, "result");

        ScoredResult scoredResult = new ScoredResult(result, score, confidence, titleSimilarity, yearScore, originalTitleScore, mediaTypeScore);
        return scoredResult;
    }

    /**
     * Uses score 1.0, HIGH confidence and zero for all four component scores, so the result reads
     * as a certain match with no breakdown.
     */
    public ScoredResult(MatchCandidate result) {
        this(result, 1.0f, Confidence.HIGH, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    public ScoredResult(MatchCandidate result, float score, Confidence confidence, float titleSimilarity, float yearScore, float originalTitleScore, float mediaTypeScore) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.score = score;
        this.confidence = confidence;
        this.titleSimilarity = titleSimilarity;
        this.yearScore = yearScore;
        this.originalTitleScore = originalTitleScore;
        this.mediaTypeScore = mediaTypeScore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScoredResult)) {
            return false;
        }
        ScoredResult that = (ScoredResult) other;
        if (!Intrinsics.areEqual(result, that.result)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the float hashing below.
        if (Float.compare(score, that.score) != 0) {
            return false;
        }
        if (confidence != that.confidence) {
            return false;
        }
        if (Float.compare(titleSimilarity, that.titleSimilarity) != 0) {
            return false;
        }
        if (Float.compare(yearScore, that.yearScore) != 0) {
            return false;
        }
        if (Float.compare(originalTitleScore, that.originalTitleScore) != 0) {
            return false;
        }
        return Float.compare(mediaTypeScore, that.mediaTypeScore) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31; confidence is hashed directly, so
        // it has to be non-null when hashCode runs.
        int hash = result.hashCode() * 31;
        hash = Utils.mixFloat(score, hash, 31);
        hash = (confidence.hashCode() + hash) * 31;
        hash = Utils.mixFloat(titleSimilarity, hash, 31);
        hash = Utils.mixFloat(yearScore, hash, 31);
        hash = Utils.mixFloat(originalTitleScore, hash, 31);
        return Float.hashCode(mediaTypeScore) + hash;
    }

    @Override
    public final String toString() {
        return "ScoredResult(result=" + result + ", score=" + score + ", confidence=" + confidence + ", titleSimilarity=" + titleSimilarity
                + ", yearScore=" + yearScore + ", originalTitleScore=" + originalTitleScore + ", mediaTypeScore=" + mediaTypeScore + ")";
    }
}
