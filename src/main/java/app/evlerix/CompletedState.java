/*
 * Immutable result with a non-null source id and a VIP type, and value equality over both fields.
 */
package app.evlerix;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedState implements AuthState {

    public final String sourceId;
    public final int vipType;

    public CompletedState(String sourceId, int vipType) {
        // A null sourceId throws at construction, so hashCode never meets null.
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        this.sourceId = sourceId;
        this.vipType = vipType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedState)) {
            return false;
        }
        CompletedState completed = (CompletedState) other;
        if (!Intrinsics.areEqual(this.sourceId, completed.sourceId) || this.vipType != completed.vipType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: sourceId "a" (hash 97) with vipType 2 gives 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.vipType) + (this.sourceId.hashCode() * 31);
    }

    public final String toString() {
        return "Completed(sourceId=" + this.sourceId + ", vipType=" + this.vipType + ")";
    }
}
