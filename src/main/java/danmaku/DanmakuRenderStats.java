/*
 * Immutable statistics for one danmaku render pass: frame rate, visible and total counts, render
 * time, a frame id, two emission timestamps, playback speed, a playing flag and a position
 * timestamp. Equality and hashing cover all ten fields.
 */
package danmaku;



public final class DanmakuRenderStats {
    public final long emittedAtMs;
    public final long emittedAtUptimeMs;
    public final long frameId;
    public final int fps;
    public final boolean isPlaying;
    public final float playbackSpeed;
    public final long positionAtUptimeMs;
    public final long renderTimeMs;
    public final int totalCount;
    public final int visibleCount;

    /**
     * Callers must follow this order exactly. Three ints come first, then four longs, and
     * positionAtUptimeMs is last. Swapping two arguments of the same type, such as renderTimeMs
     * and frameId, still compiles and silently stores the wrong values.
     */
    public DanmakuRenderStats(int fps, int visibleCount, int totalCount, long renderTimeMs, long frameId, long emittedAtMs, long emittedAtUptimeMs, float playbackSpeed, boolean isPlaying, long positionAtUptimeMs) {
        this.fps = fps;
        this.visibleCount = visibleCount;
        this.totalCount = totalCount;
        this.renderTimeMs = renderTimeMs;
        this.frameId = frameId;
        this.emittedAtMs = emittedAtMs;
        this.emittedAtUptimeMs = emittedAtUptimeMs;
        this.playbackSpeed = playbackSpeed;
        this.isPlaying = isPlaying;
        this.positionAtUptimeMs = positionAtUptimeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuRenderStats)) {
            return false;
        }
        DanmakuRenderStats danmakuRenderStats = (DanmakuRenderStats) obj;
        // Every field is a primitive compared directly. playbackSpeed goes through Float.compare,
        // so two NaN speeds count as equal.
        return this.fps == danmakuRenderStats.fps && this.visibleCount == danmakuRenderStats.visibleCount && this.totalCount == danmakuRenderStats.totalCount && this.renderTimeMs == danmakuRenderStats.renderTimeMs && this.frameId == danmakuRenderStats.frameId && this.emittedAtMs == danmakuRenderStats.emittedAtMs && this.emittedAtUptimeMs == danmakuRenderStats.emittedAtUptimeMs && Float.compare(this.playbackSpeed, danmakuRenderStats.playbackSpeed) == 0 && this.isPlaying == danmakuRenderStats.isPlaying && this.positionAtUptimeMs == danmakuRenderStats.positionAtUptimeMs;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in constructor order, with positionAtUptimeMs added last and not
        // multiplied. visibleCount and totalCount are added as raw ints, which is what
        // Integer.hashCode returns. With every field zero except speed 1.0f and isPlaying false,
        // the sum reduces to Float.hashCode(1.0f) * 31 * 31 + 1237 * 31, with int overflow
        // wrapping.
        return Long.hashCode(this.positionAtUptimeMs) + ((((((((((((((((Integer.hashCode(this.fps) * 31 + this.visibleCount) * 31) + this.totalCount) * 31) + Long.hashCode(this.renderTimeMs)) * 31) + Long.hashCode(this.frameId)) * 31) + Long.hashCode(this.emittedAtMs)) * 31) + Long.hashCode(this.emittedAtUptimeMs)) * 31) + Float.hashCode(this.playbackSpeed)) * 31) + Boolean.hashCode(this.isPlaying)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DanmakuRenderStats(fps=").append(this.fps).append(", visibleCount=").append(this.visibleCount).append(", totalCount=");
        builder.append(this.totalCount);
        builder.append(", renderTimeMs=");
        builder.append(this.renderTimeMs);
        builder.append(", frameId=").append(this.frameId).append(", emittedAtMs=");
        builder.append(this.emittedAtMs);
        builder.append(", emittedAtUptimeMs=").append(this.emittedAtUptimeMs).append(", playbackSpeed=");
        StringBuilder tail = builder.append(this.playbackSpeed).append(", isPlaying=").append(this.isPlaying).append(", positionAtUptimeMs=");
        return tail.append(this.positionAtUptimeMs).append(")").toString();
    }
}
