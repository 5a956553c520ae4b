/*
 * Value holding one rendering-performance snapshot: frame count, fps, average and maximum times,
 * visible count and cache bytes. equals checks all six fields, using Float.compare for fps.
 * hashCode folds them with the 31 multiplier in the same order, so equal snapshots hash alike.
 */
package danmaku;

/** Snapshot of danmaku rendering performance. */
public final class Performance {
    public final int cacheBytes;
    public final int visible;
    public final long maximumMs;
    public final long frames;
    public final float fps;
    public final long averageMs;

    /**
     * Arguments run frames, fps, averageMs, maximumMs, visible, cacheBytes, which differs from the
     * field declaration order, so positional callers must follow this signature. The two adjacent
     * long time parameters would swap without any compile error.
     */
    public Performance(long frames, float fps, long averageMs, long maximumMs, int visible, int cacheBytes) {
        this.frames = frames;
        this.fps = fps;
        this.averageMs = averageMs;
        this.maximumMs = maximumMs;
        this.visible = visible;
        this.cacheBytes = cacheBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Performance)) {
            return false;
        }
        Performance performance = (Performance) obj;
        if (this.frames != performance.frames) {
            return false;
        }
        if (Float.compare(this.fps, performance.fps) != 0) {
            return false;
        }
        if (this.averageMs != performance.averageMs) {
            return false;
        }
        if (this.maximumMs != performance.maximumMs) {
            return false;
        }
        if (this.visible != performance.visible) {
            return false;
        }
        if (this.cacheBytes != performance.cacheBytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.frames) * 31;
        result = (Float.hashCode(this.fps) + result) * 31;
        result = (Long.hashCode(this.averageMs) + result) * 31;
        result = (Long.hashCode(this.maximumMs) + result) * 31;
        result = (Integer.hashCode(this.visible) + result) * 31;
        return Integer.hashCode(this.cacheBytes) + result;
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
        sb.append(')');
        return sb.toString();
    }
}
