/*
 * Value holder for detected letterbox bars plus an upperBoundOnly flag, with equality, hashing and
 * text over both fields.
 */
package app.mitenex.ui;

import kotlin.jvm.internal.Intrinsics;

import app.hero.trailer.MiteNexLetterbox;

public final class Sample {
    public final MiteNexLetterbox bars;
    public final boolean upperBoundOnly;

    public Sample(final MiteNexLetterbox bars, final boolean upperBoundOnly) {
        this.bars = bars;
        this.upperBoundOnly = upperBoundOnly;
    }

    /** The bars, under the name the letterbox sampling (DownloadPollingCoroutine.kt) reads. */
    public MiteNexLetterbox getLetterbox() {
        return bars;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sample)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bars, ((Sample) o).bars)) {
            return false;
        }
        return this.upperBoundOnly == ((Sample) o).upperBoundOnly;
    }

    public int hashCode() {
        // hashCode calls bars.hashCode() and needs bars to be non-null, while equals compares bars
        // null-safely through Intrinsics.areEqual.
        int n = this.bars.hashCode() * 31;
        return Boolean.hashCode(this.upperBoundOnly) + n;
    }

    public String toString() {
        return "Sample(bars=" + this.bars + ", upperBoundOnly=" + this.upperBoundOnly + ")";
    }
}
