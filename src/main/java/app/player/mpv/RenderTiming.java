/*
 * Render timing in milliseconds, holding the average and peak, the number of passes, and the
 * slowest pass with its time. It has value equality and a readable toString.
 */
package app.player.mpv;

import kotlin.jvm.internal.Intrinsics;

public final class RenderTiming {
    public final double avgMs;
    public final double peakMs;
    public final int passes;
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
        RenderTiming renderTiming = (RenderTiming) obj;
        // The doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0. topPass may be null on both sides.
        return Double.compare(this.avgMs, renderTiming.avgMs) == 0 && Double.compare(this.peakMs, renderTiming.peakMs) == 0 && this.passes == renderTiming.passes && Intrinsics.areEqual(this.topPass, renderTiming.topPass) && Double.compare(this.topPassMs, renderTiming.topPassMs) == 0;
    }

    @Override
    public final int hashCode() {
        // The fold uses 31 over the fields in declaration order. A null topPass adds 0 before the
        // last multiply.
        int hash = (((Double.hashCode(this.avgMs) * 31 + Double.hashCode(this.peakMs)) * 31) + this.passes) * 31;
        String str = this.topPass;
        return Double.hashCode(this.topPassMs) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "RenderTiming(avgMs=" + this.avgMs + ", peakMs=" + this.peakMs + ", passes=" + this.passes + ", topPass=" + this.topPass + ", topPassMs=" + this.topPassMs + ")";
    }
}
