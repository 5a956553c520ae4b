/*
 * Holds one switch, enabled, next to a fixed score-improvement threshold of 0.08 that appears only
 * in equality, hashing and text. Equality therefore depends on enabled alone, and hashCode yields
 * just two values, one per setting.
 */
package app.scrape;

public final class YearRetryConfig {
    public final boolean enabled;

    public YearRetryConfig(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof YearRetryConfig) {
                var other = (YearRetryConfig)obj;
                if (this.enabled != other.enabled) {
                    return false;
                } else if (Float.compare(0.08F, 0.08F) != 0) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; that value is multiplied by 31
        // and added to the constant Float.hashCode(0.08F).
        int hash = Boolean.hashCode(this.enabled) * 31;
        return Float.hashCode(0.08F) + hash;
    }

    @Override
    public final String toString() {
        return "YearRetryConfig(enabled=" + this.enabled + ", scoreImprovementThreshold=0.08)";
    }
}
