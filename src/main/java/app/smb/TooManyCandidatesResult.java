package app.smb;

import java.util.List;
import uj.l_2;

/**
 * Equality and hashCode cover the whole candidates list. If the list changes after the result is
 * stored in a hashed collection, lookups will miss it.
 */
public final class TooManyCandidatesResult extends AiSelectionOutcome {
    public final List candidates;
    public final String reason;

    public TooManyCandidatesResult(List candidates, String reason) {
        l_2.f("reason", reason);
        this.candidates = candidates;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooManyCandidatesResult)) {
            return false;
        }
        TooManyCandidatesResult tooManyCandidatesResult = (TooManyCandidatesResult) obj;
        if (!l_2.a(this.candidates, tooManyCandidatesResult.candidates)) {
            return false;
        }
        if (!l_2.a(this.reason, tooManyCandidatesResult.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the list's own hashCode, so two lists with equal elements in the same order hash
        // alike.
        return this.reason.hashCode() + (this.candidates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TooManyCandidates(candidates=" + this.candidates + ", reason=" + this.reason + ")";
    }
}
