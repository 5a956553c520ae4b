/*
 * Selection outcome that returns a candidate list together with a reason string; both take part in
 * equals and hashCode.
 */
package app.smb;

import java.util.List;
import uj.l_2;

public final class InsufficientCandidates extends AiSelectionOutcome {
    public final List candidates;
    public final String reason;

    public InsufficientCandidates(List candidates, String reason) {
        l_2.f("reason", reason);
        this.candidates = candidates;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsufficientCandidates)) {
            return false;
        }
        InsufficientCandidates insufficientCandidates = (InsufficientCandidates) obj;
        return l_2.a(this.candidates, insufficientCandidates.candidates) && l_2.a(this.reason, insufficientCandidates.reason);
    }

    public final int hashCode() {
        // Example: an empty list hashes to 1 under the List contract, so with reason "x" (120) the
        // result is 31 * 1 + 120 = 151.
        return this.reason.hashCode() + (this.candidates.hashCode() * 31);
    }

    public final String toString() {
        return "InsufficientCandidates(candidates=" + this.candidates + ", reason=" + this.reason + ")";
    }
}
