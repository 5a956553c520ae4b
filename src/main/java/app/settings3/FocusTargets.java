/*
 * Immutable holder of four int focus targets, one per D-pad direction, compared and hashed by
 * value over all four fields.
 */
package app.settings3;

/** Directional D-pad focus targets: up, down, left and right. */
public final class FocusTargets {
    public final int up; public final int down; public final int left; public final int right;
    public FocusTargets(int up, int down, int left, int right) { this.up = up; this.down = down; this.left = left; this.right = right; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(o instanceof FocusTargets)) return false;
        FocusTargets other = (FocusTargets) o;
        if (this.up != other.up) return false;
        if (this.down != other.down) return false;
        if (this.left != other.left) return false;
        if (this.right != other.right) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order up, down, left, right with multiplier 31, so equal objects
        // hash alike while swapped directions usually hash differently.
        int h = Integer.hashCode(up);
        h = 31 * h + Integer.hashCode(down);
        h = 31 * h + Integer.hashCode(left);
        h = 31 * h + Integer.hashCode(right);
        return h;
    }

    @Override
    public final String toString() { return "Targets(up=" + this.up + ", down=" + this.down + ", left=" + this.left + ", right=" + this.right + ")"; }
}
