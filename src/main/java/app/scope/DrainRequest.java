/*
 * Immutable request for a drain. It says whether to run a full recovery and whether to mark
 * scraping done, and optionally carries an awaitIdle function. Requests combine through merge, and
 * equals, hashCode and toString cover all three fields.
 */
package app.scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrainRequest {
    public final boolean fullRecovery;
    public final boolean markScrapeDone;
    public final Function1 awaitIdle;

    // Bit 0, 1 and 2 of the mask select the defaults for the three fields.
    public DrainRequest(boolean markScrapeDone, Function1 awaitIdle, int mask) {
        // Example: mask 0 gives fullRecovery true and keeps both arguments. mask 7 gives (false,
        // false, null). mask 2 gives (true, false, awaitIdle).
        this((mask & 1) == 0, (mask & 2) != 0 ? false : markScrapeDone, (mask & 4) != 0 ? null : awaitIdle);
    }

    /** Combines two requests: flags are or-ed, this request's awaitIdle wins when present. */
    public final DrainRequest merge(DrainRequest other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // For the flags, the order of merging does not matter. For awaitIdle, a.merge(b) keeps a's
        // function whenever a has one and takes b's only when a's is null.
        return new DrainRequest(this.fullRecovery || other.fullRecovery, this.markScrapeDone || other.markScrapeDone, this.awaitIdle != null ? this.awaitIdle : other.awaitIdle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrainRequest)) {
            return false;
        }
        DrainRequest drainRequest = (DrainRequest) obj;
        // awaitIdle is compared with a null-aware equals, so two requests match only if both are
        // null or the function objects are equal.
        return this.fullRecovery == drainRequest.fullRecovery && this.markScrapeDone == drainRequest.markScrapeDone && Intrinsics.areEqual(this.awaitIdle, drainRequest.awaitIdle);
    }

    @Override
    public final int hashCode() {
        int f = (Boolean.hashCode(this.fullRecovery) * 31 + Boolean.hashCode(this.markScrapeDone)) * 31;
        Function1 function1 = this.awaitIdle;
        return f + (function1 == null ? 0 : function1.hashCode());
    }

    @Override
    public final String toString() {
        return "DrainRequest(fullRecovery=" + this.fullRecovery + ", markScrapeDone=" + this.markScrapeDone + ", awaitIdle=" + this.awaitIdle + ")";
    }

    public DrainRequest(boolean fullRecovery, boolean markScrapeDone, Function1 awaitIdle) {
        this.fullRecovery = fullRecovery;
        this.markScrapeDone = markScrapeDone;
        this.awaitIdle = awaitIdle;
    }
}
