/*
 * Immutable value record of a year-search retry's outcome, compared field by field.
 */
package app.scraper;

public final class RetryStats {

        /** Whether a year search retry was triggered. */
        public final boolean triggered;

        /** Number of retry attempts made. */
        public final int attempts;

        /** Whether the confidence level was upgraded to HIGH. */
        public final boolean upgradedToHigh;

        /** Whether the result was replaced. */
        public final boolean replacedResult;

        /** Final year offset after retry. */
        public final int finalYearOffset;

        /** Score improvement from retry */
        public final float scoreImprovement;

        /**
         * Arguments follow the field order; every field is primitive, so there are no null checks.
         */
        public RetryStats(final boolean triggered, final int attempts,
                          final boolean upgradedToHigh, final boolean replacedResult,
                          final int finalYearOffset, final float scoreImprovement) {
            this.triggered = triggered;
            this.attempts = attempts;
            this.upgradedToHigh = upgradedToHigh;
            this.replacedResult = replacedResult;
            this.finalYearOffset = finalYearOffset;
            this.scoreImprovement = scoreImprovement;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RetryStats)) return false;
            final RetryStats other = (RetryStats) obj;
            // Float.compare treats two NaN gains as equal and 0.0f as different from -0.0f, unlike
            // ==.
            return triggered == other.triggered && attempts == other.attempts
                    && upgradedToHigh == other.upgradedToHigh
                    && replacedResult == other.replacedResult
                    && finalYearOffset == other.finalYearOffset
                    && Float.compare(scoreImprovement, other.scoreImprovement) == 0;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode is 1231 for true and 1237 for false; the int fields are added as
            // they are, and overflow simply wraps.
            int result = Boolean.hashCode(triggered);
            result = 31 * result + attempts;
            result = 31 * result + Boolean.hashCode(upgradedToHigh);
            result = 31 * result + Boolean.hashCode(replacedResult);
            result = 31 * result + finalYearOffset;
            // Float.hashCode uses the same bits as Float.compare, so hashing agrees with equals
            // for NaN and signed zeros.
            result = 31 * result + Float.hashCode(scoreImprovement);
            return result;
        }

        @Override
        public String toString() {
            // Prints the fields in declaration order.
            return "RetryStats(triggered=" + triggered + ", attempts=" + attempts
                + ", upgradedToHigh=" + upgradedToHigh + ", replacedResult=" + replacedResult
                + ", finalYearOffset=" + finalYearOffset
                + ", scoreImprovement=" + scoreImprovement + ")";
        }
    }
