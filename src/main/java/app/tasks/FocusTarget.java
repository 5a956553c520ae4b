/*
 * Immutable pair of a row index and an item index within that row, with equality and hashing on
 * both fields so it can be compared as a value.
 */
package app.tasks;

public final class FocusTarget {
    public final int item;
    public final int row;

    /**
     * Parameters come row first, then item, while the fields are declared item first.
     */
    public FocusTarget(int row, int item) {
        this.row = row;
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusTarget)) {
            return false;
        }
        FocusTarget focusTarget = (FocusTarget) obj;
        return this.row == focusTarget.row && this.item == focusTarget.item;
    }

    @Override
    public final int hashCode() {
        // Row 2, item 5 hashes to 5 + 2*31 = 67, so swapping the two indices usually gives a
        // different hash.
        return Integer.hashCode(this.item) + (Integer.hashCode(this.row) * 31);
    }

    @Override
    public final String toString() {
        return "Target(row=" + this.row + ", item=" + this.item + ")";
    }
}
