/*
 * Holds whether year retry is enabled, with equality on that flag alone.
 */
package app.scraper;

public final class YearRetryConfig {
    /** Minimum score improvement from a retry. */
    private static final float DEFAULT_SCORE_IMPROVEMENT_THRESHOLD = 0.08f;
    /** Whether year retry is enabled. */
    public final boolean enabled;

    public YearRetryConfig(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof YearRetryConfig)) return false;
        final YearRetryConfig other = (YearRetryConfig) obj;
        return enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(enabled);
        // The threshold is a static constant, so mixing it in adds the same amount for every
        // instance and keeps hashCode consistent with equals.
        result = 31 * result + Float.hashCode(DEFAULT_SCORE_IMPROVEMENT_THRESHOLD);
        return result;
    }

    @Override
    public String toString() {
        // Prints the constant under the name scoreImprovementThreshold, though it is not an
        // instance field.
        return "YearRetryConfig(enabled=" + enabled
            + ", scoreImprovementThreshold=" + DEFAULT_SCORE_IMPROVEMENT_THRESHOLD + ")";
    }
}
