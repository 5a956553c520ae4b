/*
 * Orders ScoredCandidate objects by their Float score in reverse, comparing right before left.
 */
package app.smb;

import java.util.Comparator;

import app.media.MediaUtilsKt;

public final class DescendingScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Float rightScore = ((ScoredCandidate) obj2).score;
        Float leftScore = ((ScoredCandidate) obj).score;
        // The arguments are swapped relative to compare's own, which reverses whatever order
        // compareNullable gives.
        return MediaUtilsKt.compareNullable(rightScore, leftScore);
    }
}
