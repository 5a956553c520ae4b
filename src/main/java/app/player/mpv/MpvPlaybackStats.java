/*
 * An immutable snapshot of playback counters and measurements. Equality and hashing are by value
 * over all thirteen fields. The nullable boxed fields stand for readings that may be absent. Nulls
 * compare equal to each other and add 0 to the hash.
 */
package app.player.mpv;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class MpvPlaybackStats {
    public final Double avsync;
    public final Double cacheSeconds;
    public final Long cacheSpeedBytes;
    public final int cores;
    public final Double cpuPercent;
    /**
     * These frame and drop counters are plain ints with no null state, unlike the boxed
     * measurements.
     */
    public final int decoderDropped;
    public final int delayed;
    public final int frames;
    public final int outputDropped;
    public final Double outputFps;
    /**
     * A nested value object, so equality of whole snapshots includes the render timing by value.
     */
    public final RenderTiming render;
    public final Double sourceFps;
    /**
     * A raw List that equals and hashCode compare through the list's own methods, so element order
     * matters.
     */
    public final List threads;

    public MpvPlaybackStats(int frames, int decoderDropped, int outputDropped, int delayed, Double cpuPercent, int cores, Double cacheSeconds, Long cacheSpeedBytes, Double outputFps, Double avsync, RenderTiming render, List threads, Double sourceFps) {
        this.frames = frames;
        this.decoderDropped = decoderDropped;
        this.outputDropped = outputDropped;
        this.delayed = delayed;
        this.cpuPercent = cpuPercent;
        this.cores = cores;
        this.cacheSeconds = cacheSeconds;
        this.cacheSpeedBytes = cacheSpeedBytes;
        this.outputFps = outputFps;
        this.avsync = avsync;
        this.render = render;
        this.threads = threads;
        this.sourceFps = sourceFps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MpvPlaybackStats)) {
            return false;
        }
        MpvPlaybackStats mpvPlaybackStats = (MpvPlaybackStats) obj;
        // The fields are compared in constructor order, with Intrinsics.areEqual for each nullable
        // one, so two null readings count as equal.
        return this.frames == mpvPlaybackStats.frames && this.decoderDropped == mpvPlaybackStats.decoderDropped && this.outputDropped == mpvPlaybackStats.outputDropped && this.delayed == mpvPlaybackStats.delayed && Intrinsics.areEqual(this.cpuPercent, mpvPlaybackStats.cpuPercent) && this.cores == mpvPlaybackStats.cores && Intrinsics.areEqual(this.cacheSeconds, mpvPlaybackStats.cacheSeconds) && Intrinsics.areEqual(this.cacheSpeedBytes, mpvPlaybackStats.cacheSpeedBytes) && Intrinsics.areEqual(this.outputFps, mpvPlaybackStats.outputFps) && Intrinsics.areEqual(this.avsync, mpvPlaybackStats.avsync) && Intrinsics.areEqual(this.render, mpvPlaybackStats.render) && Intrinsics.areEqual(this.threads, mpvPlaybackStats.threads) && Intrinsics.areEqual(this.sourceFps, mpvPlaybackStats.sourceFps);
    }

    @Override
    public final int hashCode() {
        // The standard 31-multiplier fold, where Integer.hashCode(frames) is frames itself. For
        // example, frames 1 and all other ints 0 gives ((((1*31)*31)*31)*31) = 923521 before
        // cpuPercent is added.
        int hash = (((((Integer.hashCode(this.frames) * 31 + this.decoderDropped) * 31) + this.outputDropped) * 31) + this.delayed) * 31;
        Double d2 = this.cpuPercent;
        int hash2 = ((hash + (d2 == null ? 0 : d2.hashCode())) * 31 + this.cores) * 31;
        Double d3 = this.cacheSeconds;
        int hashCode = (hash2 + (d3 == null ? 0 : d3.hashCode())) * 31;
        Long l2 = this.cacheSpeedBytes;
        int hashCode2 = (hashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
        Double d4 = this.outputFps;
        int hashCode3 = (hashCode2 + (d4 == null ? 0 : d4.hashCode())) * 31;
        Double d5 = this.avsync;
        int hashCode4 = (hashCode3 + (d5 == null ? 0 : d5.hashCode())) * 31;
        RenderTiming renderTiming = this.render;
        int hashCode5 = (hashCode4 + (renderTiming == null ? 0 : renderTiming.hashCode())) * 31;
        List list = this.threads;
        int hashCode6 = (hashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        Double d6 = this.sourceFps;
        return hashCode6 + (d6 != null ? d6.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output starts with the label "MpvDropSample(", not the class name. Anything that
        // matches the text in logs sees that label.
        StringBuilder builder = new StringBuilder("MpvDropSample(frames=").append(this.frames).append(", decoderDropped=").append(this.decoderDropped).append(", outputDropped=");
        builder.append(this.outputDropped).append(", delayed=").append(this.delayed).append(", cpuPercent=");
        builder.append(this.cpuPercent);
        builder.append(", cores=");
        builder.append(this.cores);
        builder.append(", cacheSeconds=");
        builder.append(this.cacheSeconds);
        builder.append(", cacheSpeedBytes=");
        builder.append(this.cacheSpeedBytes);
        builder.append(", outputFps=");
        builder.append(this.outputFps);
        builder.append(", avsync=");
        builder.append(this.avsync);
        builder.append(", render=");
        builder.append(this.render);
        builder.append(", threads=");
        builder.append(this.threads);
        builder.append(", sourceFps=");
        builder.append(this.sourceFps);
        builder.append(")");
        return builder.toString();
    }
}
