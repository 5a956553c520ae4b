/*
 * Holds one candidate movie result together with its overall score, a Confidence level and four
 * component scores, as an immutable value. Instances are built either from a result alone or with
 * every field given. withConfidence derives a copy that changes only the confidence. equals,
 * hashCode and toString cover all seven fields, so two instances match only when the result, every
 * score and the confidence agree.
 */
package app.scrape;

import tmdb.TmdbMovieResult;
import kotlin.jvm.internal.Intrinsics;
public final class ScoredResult {
    public final Confidence confidence;
    public final float mediaTypeScore;
    public final float originalTitleScore;
    public final TmdbMovieResult result;
    public final float score;
    public final float titleSimilarity;
    public final float yearScore;

    /**
     * Single-argument form: score is 1.0, confidence is HIGH, and titleSimilarity, yearScore,
     * originalTitleScore and mediaTypeScore are all 0.
     */
    public ScoredResult(TmdbMovieResult result) {
        this(result, 1.0f, Confidence.HIGH, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Copies every field of scoredResult except confidence, which takes the given value, and
     * leaves the source object unchanged.
     */
    public static ScoredResult withConfidence(ScoredResult scoredResult, Confidence confidence) {
        TmdbMovieResult result = scoredResult.result;
        float score = scoredResult.score;
        float titleSimilarity = scoredResult.titleSimilarity;
        float yearScore = scoredResult.yearScore;
        float originalTitleScore = scoredResult.originalTitleScore;
        float mediaTypeScore = scoredResult.mediaTypeScore;
        Intrinsics.checkNotNullParameter(result, "result");
        return new ScoredResult(result, score, confidence, titleSimilarity, yearScore, originalTitleScore, mediaTypeScore);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoredResult)) {
            return false;
        }
        ScoredResult other = (ScoredResult) obj;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
        if (Float.compare(this.score, other.score) != 0) {
            return false;
        }
        return this.confidence == other.confidence && Float.compare(this.titleSimilarity, other.titleSimilarity) == 0 && Float.compare(this.yearScore, other.yearScore) == 0 && Float.compare(this.originalTitleScore, other.originalTitleScore) == 0 && Float.compare(this.mediaTypeScore, other.mediaTypeScore) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme, in constructor parameter order.
        // Float.hashCode matches Float.compare equality, so the hash agrees with equals.
        // confidence is dereferenced here, so it must not be null.
        return Float.hashCode(this.mediaTypeScore) + ((((((this.confidence.hashCode() + ((this.result.hashCode() * 31) + Float.hashCode(this.score)) * 31) * 31 + Float.hashCode(this.titleSimilarity)) * 31) + Float.hashCode(this.yearScore)) * 31) + Float.hashCode(this.originalTitleScore)) * 31;
    }

    @Override
    public final String toString() {
        return "ScoredResult(result=" + this.result + ", score=" + this.score + ", confidence=" + this.confidence + ", titleSimilarity=" + this.titleSimilarity + ", yearScore=" + this.yearScore + ", originalTitleScore=" + this.originalTitleScore + ", mediaTypeScore=" + this.mediaTypeScore + ")";
    }

    public ScoredResult(TmdbMovieResult result, float score, Confidence confidence, float titleSimilarity, float yearScore, float originalTitleScore, float mediaTypeScore) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.score = score;
        this.confidence = confidence;
        this.titleSimilarity = titleSimilarity;
        this.yearScore = yearScore;
        this.originalTitleScore = originalTitleScore;
        this.mediaTypeScore = mediaTypeScore;
    }
}
