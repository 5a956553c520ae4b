/*
 * Immutable record of one retry run's outcome, with the six fields described below, plus
 * value-based equality, hashing and text form.
 */
package app.scrape;


public final class RetryStats {

    /** 是否触发了偏差重试 */
    public final boolean triggered;

    /** 搜索轮数 */
    public final int attempts;

    /** 是否升级了匹配档次 */
    public final boolean upgradedToHigh;

    /** 是否替换了原初始结果 */
    public final boolean replacedResult;

    /** 最终搜索使用的年份偏移 */
    public final int finalYearOffset;

    /** 得分提升 */
    public final float scoreImprovement;

    /**
     * Values are stored as given, with no range checks, so attempts or finalYearOffset may be zero
     * or negative, and scoreImprovement may be negative.
     */
    public RetryStats(boolean triggered, int attempts, boolean upgradedToHigh, boolean replacedResult, int finalYearOffset, float scoreImprovement) {
        this.triggered = triggered;
        this.attempts = attempts;
        this.upgradedToHigh = upgradedToHigh;
        this.replacedResult = replacedResult;
        this.finalYearOffset = finalYearOffset;
        this.scoreImprovement = scoreImprovement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetryStats) {
                var other = (RetryStats) obj;
                if (this.triggered != other.triggered) {
                    return false;
                } else if (this.attempts != other.attempts) {
                    return false;
                } else if (this.upgradedToHigh != other.upgradedToHigh) {
                    return false;
                } else if (this.replacedResult != other.replacedResult) {
                    return false;
                } else if (this.finalYearOffset != other.finalYearOffset) {
                    return false;
                } else if (Float.compare(this.scoreImprovement, other.scoreImprovement) != 0) {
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
        // Mixes the fields in declaration order with a factor of 31. Booleans add 1231 for true
        // and 1237 for false, and a change of 1 in finalYearOffset alone shifts the hash by 31.
        var hash = Boolean.hashCode(this.triggered) * 31;
        var combined = (hash + Integer.hashCode(this.attempts)) * 31;
        combined = (combined + Boolean.hashCode(this.upgradedToHigh)) * 31;
        combined = (combined + Boolean.hashCode(this.replacedResult)) * 31;
        return Float.hashCode(this.scoreImprovement) + (combined + Integer.hashCode(this.finalYearOffset)) * 31;
    }

    @Override
    public final String toString() {
        return "RetryStats(triggered=" + this.triggered + ", attempts=" + this.attempts + ", upgradedToHigh=" + this.upgradedToHigh + ", replacedResult=" + this.replacedResult + ", finalYearOffset=" + this.finalYearOffset + ", scoreImprovement=" + this.scoreImprovement + ")";
    }
}
