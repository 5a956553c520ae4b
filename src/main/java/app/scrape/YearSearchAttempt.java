/*
 * Immutable record of one search at a year offset: the offset, the year searched and the required
 * list of candidates found. Equality and hashing cover all three fields.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class YearSearchAttempt {
    public final int yearOffset;
    public final int year;

    public final List candidates;

    /**
     * The constructor takes the list first, then yearOffset and year, unlike the field and
     * toString order.
     */
    public YearSearchAttempt(List candidates, int yearOffset, int year) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        this.yearOffset = yearOffset;
        this.year = year;
        this.candidates = candidates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof YearSearchAttempt)) {
                return false;
            } else {
                var other = (YearSearchAttempt) obj;
                if (this.yearOffset != other.yearOffset) {
                    return false;
                } else if (this.year != other.year) {
                    return false;
                } else if (!Intrinsics.areEqual(this.candidates, other.candidates)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, offset 1, year 2020 and an empty list hash to (31+2020)*31 + 1 = 63582,
        // since an empty List hashes to 1.
        var combined = Integer.hashCode(this.yearOffset) * 31;
        combined = (combined + Integer.hashCode(this.year)) * 31;
        return this.candidates.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "YearSearchAttempt(yearOffset=" + this.yearOffset + ", year=" + this.year + ", candidates=" + this.candidates + ")";
    }
}
