/*
 * Immutable pair of two counts, eligible and repaired, with field-by-field equality, so two
 * outcomes with the same counts are equal and hash alike.
 */
package app.media.sync;

public final class FlowChunkOutcome {
    public final int eligible;
    public final int repaired;

    public FlowChunkOutcome(int i, int i2) {
        this.eligible = i;
        this.repaired = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowChunkOutcome)) {
            return false;
        }
        FlowChunkOutcome outcome = (FlowChunkOutcome) obj;
        return this.eligible == outcome.eligible && this.repaired == outcome.repaired;
    }

    @Override
    public final int hashCode() {
        // With Integer.hashCode(x) equal to x, eligible 2 and repaired 1 give 2 * 31 + 1 = 63.
        return (Integer.hashCode(this.eligible) * 31) + Integer.hashCode(this.repaired);
    }

    @Override
    public final String toString() {
        return "FlowChunkOutcome(eligible=" + this.eligible + ", repaired=" + this.repaired + ")";
    }
}
