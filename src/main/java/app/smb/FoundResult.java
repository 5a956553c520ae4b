/*
 * Wraps the one Candidate a search found as a SearchResult. Equality and hashing are delegated to
 * that candidate.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class FoundResult extends SearchResult {
    public final Candidate candidate;

    public FoundResult(Candidate candidate) {
        this.candidate = candidate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundResult)) {
            return false;
        }
        FoundResult foundResult = (FoundResult) obj;
        return Intrinsics.areEqual(this.candidate, foundResult.candidate);
    }

    public final int hashCode() {
        // The constructor does not check candidate, so hashing needs a non-null one.
        return this.candidate.hashCode();
    }

    public final String toString() {
        return "Found(candidate=" + this.candidate + ")";
    }
}
