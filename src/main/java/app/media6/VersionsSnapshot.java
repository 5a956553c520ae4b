/*
 * Immutable value pairing a list of versions with a flag saying whether that list is complete.
 * Equality, hashing and the text form all cover both fields.
 */
package app.media6;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class VersionsSnapshot {
    public final List versions;
    public final boolean isComplete;

    /**
     * A null versions list is rejected here with an exception naming the parameter, so hashCode
     * never calls through null.
     */
    public VersionsSnapshot(boolean isComplete, List versions) {
        Intrinsics.checkNotNullParameter(versions, "versions");
        this.versions = versions;
        this.isComplete = isComplete;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionsSnapshot)) {
            return false;
        }
        VersionsSnapshot versionsSnapshot = (VersionsSnapshot) other;
        return Intrinsics.areEqual(this.versions, versionsSnapshot.versions) && this.isComplete == versionsSnapshot.isComplete;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isComplete) + (this.versions.hashCode() * 31);
    }

    public final String toString() {
        return "VersionsSnapshot(versions=" + this.versions + ", isComplete=" + this.isComplete + ")";
    }
}
