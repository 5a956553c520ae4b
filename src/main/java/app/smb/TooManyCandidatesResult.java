/*
 * An AiSelectionOutcome carrying the candidate list and a reason text. equals, hashCode and
 * toString all use both fields.
 */
package app.smb;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
public final class TooManyCandidatesResult extends AiSelectionOutcome {
    public final List candidates;
    public final String reason;

    /**
     * Only reason is checked for null, and the list is stored as given.
     */
    public TooManyCandidatesResult(List candidates, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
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
        if (!Intrinsics.areEqual(this.candidates, tooManyCandidatesResult.candidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, tooManyCandidatesResult.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is reason's hash plus 31 times the list's hash, so equal lists with equal
        // reasons hash alike. toString prints the list through the list's own toString.
        return this.reason.hashCode() + (this.candidates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TooManyCandidates(candidates=" + this.candidates + ", reason=" + this.reason + ")";
    }
}
