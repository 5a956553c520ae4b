/*
 * Mutable usage record for one model: success and failure counts, last-use time in milliseconds,
 * and a weight starting at 1.0. Equality compares all four fields.
 */
package com.garretec.tv.data.scraper.ai;

public final class ModelStat {
    public int failureCount = 0;
    public int successCount = 0;
    public long lastUsedMs = 0;
    public double weight = 1.0d;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelStat)) {
            return false;
        }
        ModelStat modelStat = (ModelStat) obj;
        if (this.successCount != modelStat.successCount || this.failureCount != modelStat.failureCount || this.lastUsedMs != modelStat.lastUsedMs) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.weight, modelStat.weight) == 0;
    }

    public final int hashCode() {
        // Fields are folded with factor 31. A fresh record hashes to Double.hashCode(1.0) =
        // 1072693248, because every other term is 0.
        int iCombine = (Integer.hashCode(this.successCount) * 31 + Integer.hashCode(this.failureCount)) * 31;
        return Double.hashCode(this.weight) + (iCombine + Long.hashCode(this.lastUsedMs)) * 31;
    }

    public final String toString() {
        int i = this.successCount;
        int i2 = this.failureCount;
        long j = this.lastUsedMs;
        double d = this.weight;
        StringBuilder sb = new StringBuilder("ModelStat(successCount=");
        sb.append(i);
        sb.append(", failureCount=");
        sb.append(i2);
        sb.append(", lastUsedMs=");
        sb.append(j);
        sb.append(", weight=");
        sb.append(d);
        sb.append(")");
        return sb.toString();
    }
}
