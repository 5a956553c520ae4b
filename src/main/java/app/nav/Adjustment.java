/*
 * An immutable SubtitleEffect that carries one integer delta. Equality and hashing use only that
 * delta, so two adjustments with the same delta are interchangeable as map keys or in comparisons.
 */
package app.nav;

public final class Adjustment implements SubtitleEffect {
    public final int delta;

    public Adjustment(int delta) {
        this.delta = delta;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for null, so equals(null) never throws.
        if (!(other instanceof Adjustment)) {
            return false;
        }
        Adjustment adjustment = (Adjustment) other;
        if (this.delta != adjustment.delta) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.delta);
    }

    @Override
    public final String toString() {
        return "Adjust(delta=" + this.delta + ")";
    }
}
