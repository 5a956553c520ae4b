/*
 * Immutable value holding render timing in milliseconds (average, peak and a top pass time), along
 * with a pass count and a top pass name, with value-based equals, hashCode and toString.
 */
package app.playback2;

import uj.Checks;
import uj.HashUtil;

public final class RenderTiming {
    public final double avgMs;
    public final double peakMs;
    public final int passes;
    /**
     * topPass may be null: equals uses null-safe comparison and hashCode counts a null name as 0.
     */
    public final String topPass;
    public final double topPassMs;

    public RenderTiming(double avgMs, double peakMs, int passes, String topPass, double topPassMs) {
        this.avgMs = avgMs;
        this.peakMs = peakMs;
        this.passes = passes;
        this.topPass = topPass;
        this.topPassMs = topPassMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderTiming)) {
            return false;
        }
        RenderTiming other = (RenderTiming) obj;
        // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, which matches
        // Double.hashCode, so equal objects always hash equally.
        if (Double.compare(this.avgMs, other.avgMs) != 0) {
            return false;
        }
        if (Double.compare(this.peakMs, other.peakMs) != 0) {
            return false;
        }
        if (this.passes != other.passes) {
            return false;
        }
        if (!Checks.areEqual(this.topPass, other.topPass)) {
            return false;
        }
        return Double.compare(this.topPassMs, other.topPassMs) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; topPassMs is added last
        // without a further multiply.
        int base = Double.hashCode(this.avgMs) * 31;
        int hashCode = HashUtil.mixDouble(this.peakMs, base, 31);
        int withPasses = HashUtil.mixInt(this.passes, hashCode, 31);
        String name = this.topPass;
        int hashCode2 = (withPasses + (name == null ? 0 : name.hashCode())) * 31;
        return Double.hashCode(this.topPassMs) + hashCode2;
    }

    @Override
    public final String toString() {
        return "RenderTiming(avgMs=" + this.avgMs + ", peakMs=" + this.peakMs + ", passes=" + this.passes + ", topPass=" + this.topPass + ", topPassMs=" + this.topPassMs + ")";
    }
}
