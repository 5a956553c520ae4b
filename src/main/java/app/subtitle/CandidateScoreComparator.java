/*
 * Comparator that casts both arguments to ScoredCandidate and swaps them, so higher scores come
 * first; NaN scores sort ahead of all others.
 */
package app.subtitle;

import java.util.Comparator;

public final class CandidateScoreComparator implements Comparator {
    // Orders candidates by descending score.
    public final int compare(Object first, Object second) {
        return Float.compare(((ScoredCandidate) second).score, ((ScoredCandidate) first).score);
    }
}
