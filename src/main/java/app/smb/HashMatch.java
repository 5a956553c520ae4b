/*
 * Pairs a hash string with the candidate it matched. The match quality is not stored, so equals,
 * hashCode and toString each bring in the EXACT constant themselves.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class HashMatch {
    public final Candidate candidate;
    public final String hash;

    public HashMatch(String hash, Candidate candidate) {
        // Match quality is always EXACT.
        MatchQuality matchQuality = MatchQuality.EXACT;
        // Intrinsics.checkNotNullParameter throws NullPointerException on a null hash before any
        // field is assigned.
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
        // The trailing quality test compares the same constant with itself and is always true, so
        // equality depends only on hash and candidate.
        return Intrinsics.areEqual(this.hash, hashMatch.hash) && this.candidate.equals(hashMatch.candidate) && MatchQuality.EXACT == MatchQuality.EXACT;
    }

    public final int hashCode() {
        int hashCode = (this.candidate.hashCode() + (this.hash.hashCode() * 31)) * 31;
        MatchQuality matchQuality = MatchQuality.EXACT;
        // Enum hashCode is the identity hash, so this value is stable within one JVM run but not
        // across runs; don't persist it or compare it between processes.
        return hashCode + matchQuality.hashCode();
    }

    public final String toString() {
        // The printed label is MovieHashMatch, not the class name, so log searches need that
        // prefix.
        StringBuilder sb = new StringBuilder("MovieHashMatch(hash=");
        sb.append(this.hash);
        sb.append(", candidate=");
        sb.append(this.candidate);
        sb.append(", matchQuality=");
        MatchQuality matchQuality = MatchQuality.EXACT;
        sb.append(matchQuality);
        sb.append(")");
        return sb.toString();
    }
}
