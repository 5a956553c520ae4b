/*
 * Pairs a hash string with the candidate it matched. The match quality is not stored: every
 * instance reports MatchQuality.EXACT in toString and mixes that constant's hash into hashCode.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class HashMatch {
    public final String hash;
    public final SubtitleCandidate candidate;

    public HashMatch(String hash, SubtitleCandidate candidate) {
        MatchQuality matchQuality = MatchQuality.EXACT;
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.hash = hash;
        this.candidate = candidate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HashMatch)) {
            return false;
        }
        HashMatch hashMatch = (HashMatch) obj;
        // Only hash and candidate can differ between instances, since the quality is fixed;
        // candidate.equals is called directly, so this side's candidate must be non-null.
        if (!Intrinsics.areEqual(this.hash, hashMatch.hash) || !this.candidate.equals(hashMatch.candidate)) {
            return false;
        }
        MatchQuality matchQuality = MatchQuality.EXACT;
        return true;
    }

    public final int hashCode() {
        // Hashes in the order hash, candidate, then the EXACT constant, using the multiply-by-31
        // scheme.
        return MatchQuality.EXACT.hashCode() + ((this.candidate.hashCode() + (this.hash.hashCode() * 31)) * 31);
    }

    public final String toString() {
        MatchQuality matchQuality = MatchQuality.EXACT;
        return "MovieHashMatch(hash=" + this.hash + ", candidate=" + this.candidate + ", matchQuality=" + matchQuality + ")";
    }
}
