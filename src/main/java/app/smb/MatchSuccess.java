/*
 * Successful match outcome wrapping one HashMatch and the time the match took; both fields drive
 * equals and hashCode.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class MatchSuccess extends MatchResult {
    public final long durationMs;
    public final HashMatch match;

    public MatchSuccess(HashMatch hashMatch, long durationMs) {
        this.match = hashMatch;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchSuccess)) {
            return false;
        }
        MatchSuccess matchSuccess = (MatchSuccess) obj;
        return Intrinsics.areEqual(this.match, matchSuccess.match) && this.durationMs == matchSuccess.durationMs;
    }

    public final int hashCode() {
        // Calls match.hashCode() directly, so match must be non-null. That hash includes
        // HashMatch's enum identity hash, so this value is also only stable within one JVM run.
        int iHashCode = this.match.hashCode() * 31;
        long duration = this.durationMs;
        return iHashCode + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        // Prints as Success(match=..., durationMs=...), the same prefix ExtractionSuccess uses.
        return "Success(match=" + this.match + ", durationMs=" + this.durationMs + ")";
    }
}
