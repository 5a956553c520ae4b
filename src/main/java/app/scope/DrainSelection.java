/*
 * Value object for one drain selection: a list of paths plus counts of pending, invalid-people and
 * unscraped entries. equals, hashCode and toString compare or print every field.
 */
package app.scope;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DrainSelection {
    public final List paths;
    public final int pending;
    public final int invalidPeople;
    public final int unscraped;

    /**
     * The parameter order puts pending before paths, unlike the field order used in equals and
     * toString, so positional callers must follow this signature.
     */
    public DrainSelection(int pending, List paths, int invalidPeople, int unscraped) {
        this.paths = paths;
        this.pending = pending;
        this.invalidPeople = invalidPeople;
        this.unscraped = unscraped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrainSelection)) {
            return false;
        }
        DrainSelection drainSelection = (DrainSelection) obj;
        return Intrinsics.areEqual(this.paths, drainSelection.paths) && this.pending == drainSelection.pending && this.invalidPeople == drainSelection.invalidPeople && this.unscraped == drainSelection.unscraped;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the order paths, pending, invalidPeople,
        // unscraped. paths must be non-null, because its hashCode is called directly.
        int hash = this.paths.hashCode() * 31;
        int withPending = (hash + Integer.hashCode(this.pending)) * 31;
        int withInvalid = (withPending + Integer.hashCode(this.invalidPeople)) * 31;
        return Integer.hashCode(this.unscraped) + withInvalid;
    }

    @Override
    public final String toString() {
        return "DrainSelection(paths=" + this.paths + ", pending=" + this.pending + ", invalidPeople=" + this.invalidPeople + ", unscraped=" + this.unscraped + ")";
    }
}
