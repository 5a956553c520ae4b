/*
 * Immutable AuthError value holding a source id and a vipType. Equality, hashing and the text form
 * all use both fields.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedState implements AuthError {
    public final String sourceId;

    public final int vipType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedState)) {
            return false;
        }
        CompletedState state = (CompletedState) other;
        if (!Intrinsics.areEqual(this.sourceId, state.sourceId)) {
            return false;
        }
        // Two instances are equal only when the source ids match by areEqual and the vipType ints
        // are identical, which keeps equals consistent with hashCode.
        return this.vipType == state.vipType;
    }

    @Override
    public final int hashCode() {
        // sourceId.hashCode() is called without a null guard. The constructor checks sourceId with
        // Intrinsics.checkNotNullParameter before storing it.
        return (this.sourceId.hashCode() * 31) + Integer.hashCode(this.vipType);
    }

    @Override
    public final String toString() {
        // The text form starts with "Completed", not the class name; for example, ("a", 2) prints
        // Completed(sourceId=a, vipType=2).
        return "Completed(sourceId=" + this.sourceId + ", vipType=" + this.vipType + ")";
    }

    public CompletedState(String sourceId, int vipType) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        this.sourceId = sourceId;
        this.vipType = vipType;
    }
}
