/*
 * Holds a year offset, a year and a candidate list, compared by all three.
 */
package app.scraper;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class YearSearchAttempt {
        public final int yearOffset;
        public final int year;
        public final List candidates;

        /**
         * Arguments run candidates, yearOffset, year, so the two ints come after the list and are
         * easy to swap.
         */
        public YearSearchAttempt(List candidates, int yearOffset, int year) {
            // Only candidates is checked, and it is the one field dereferenced in hashCode.
            Intrinsics.checkNotNullParameter(candidates, "candidates");
            this.yearOffset = yearOffset;
            this.year = year;
            this.candidates = candidates;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof YearSearchAttempt)) {
                return false;
            }
            YearSearchAttempt other2 = (YearSearchAttempt) other;
            // The two int fields are compared first, so the list comparison runs only when both
            // match.
            if (this.yearOffset != other2.yearOffset) {
                return false;
            }
            if (this.year != other2.year) {
                return false;
            }
            return Intrinsics.areEqual(this.candidates, other2.candidates);
        }

        @Override
        public int hashCode() {
            return this.candidates.hashCode() + uj.j_2.e(this.year, Integer.hashCode(this.yearOffset) * 31, 31);
        }

        @Override
        public String toString() {
            // Copies the ints to locals and prints offset, year, then the list.
            int offset = this.yearOffset;
            int yr = this.year;
            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            sb.append("YearSearchAttempt(yearOffset=");
            sb.append(offset);
            sb.append(", year=");
            sb.append(yr);
            sb.append(", candidates=");
            sb.append(this.candidates);
            sb.append(")");
            return sb.toString();
        }
    }
