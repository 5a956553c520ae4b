/*
 * Value holder that pairs a MiteNexLetterbox with an upperBoundOnly flag. equals, hashCode and
 * toString all use both fields.
 */
package app.bravatro;

import app.mitenex.MiteNexLetterbox;

import kotlin.jvm.internal.Intrinsics;

public final class Sample {
    public final MiteNexLetterbox bars;
    public final boolean upperBoundOnly;

    public Sample(MiteNexLetterbox bars, boolean upperBoundOnly) {
        this.bars = bars;
        this.upperBoundOnly = upperBoundOnly;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Sample)) return false;
        Sample sample = (Sample) other;
        return Intrinsics.areEqual(this.bars, sample.bars) && this.upperBoundOnly == sample.upperBoundOnly;
    }

    public final int hashCode() {
        // Hash is bars' hash times 31 plus the boolean's hash, the same fields that equals
        // compares.
        return Boolean.hashCode(this.upperBoundOnly) + (this.bars.hashCode() * 31);
    }

    public final String toString() {
        return "Sample(bars=" + this.bars + ", upperBoundOnly=" + this.upperBoundOnly + ")";
    }
}
