/*
 * Immutable record of six figures: frame count, fps, average and maximum milliseconds, a visible
 * count and cache bytes. It provides value equality, hashing and a Performance(...) string form.
 */
package app.danmaku;

public final class PerformanceStats {

    public final long frames;
    public final float fps;
    public final long averageMs;
    public final long maximumMs;
    public final int visible;
    public final int cacheBytes;

    public PerformanceStats(long frames, float fps, long averageMs, long maximumMs, int visible, int cacheBytes) {
        this.frames = frames;
        this.fps = fps;
        this.averageMs = averageMs;
        this.maximumMs = maximumMs;
        this.visible = visible;
        this.cacheBytes = cacheBytes;
    }

    /**
     * All six fields must match. fps is compared with Float.compare, so two NaN values count as
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerformanceStats)) {
            return false;
        }
        PerformanceStats performanceStats = (PerformanceStats) other;
        if (this.frames != performanceStats.frames || Float.compare(this.fps, performanceStats.fps) != 0 || this.averageMs != performanceStats.averageMs || this.maximumMs != performanceStats.maximumMs || this.visible != performanceStats.visible
            || this.cacheBytes != performanceStats.cacheBytes) {
            return false;
        }
        return true;
    }

    /**
     * Starts from Long.hashCode(frames) * 31, where Long.hashCode folds the high 32 bits into the
     * low ones; frames = 5 gives 155. Each later field is combined with factor 31, and cacheBytes
     * is added last without a multiply. This covers the same six fields that equals checks.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.frames) * 31;
        int withTimes = jk.b_2.e(jk.b_2.e(jk.b_2.b(this.fps, result, 31), 31, this.averageMs), 31, this.maximumMs);
        int withVisible = uj.j_2.e(this.visible, withTimes, 31);
        return Integer.hashCode(this.cacheBytes) + withVisible;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Performance(frames=");
        sb.append(this.frames);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", averageMs=");
        sb.append(this.averageMs);
        sb.append(", maximumMs=");
        sb.append(this.maximumMs);
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(", cacheBytes=");
        sb.append(this.cacheBytes);
        sb.append(")");
        return sb.toString();
    }
}
