/*
 * Immutable value object holding one snapshot of playback statistics: frame and drop counters, CPU
 * figures, cache figures, frame rates, avsync, render timing and per-thread ticks. equals,
 * hashCode and toString cover all thirteen fields in declaration order. The boxed fields may be
 * null, so a sample can still be built when some figures are unavailable, while the int counters
 * must always be given.
 */
package app.playback2;

import java.util.List;

import uj.Checks;
import uj.HashUtil;

import a4.TextFormat;

import descriptors.Utils;

public final class MpvDropSample {
    /**
     * Nullable fields hold null when a figure is absent; equals compares them null-safely, so two
     * samples that both lack a value still match on it.
     */
    public final Double avsync;
    public final Double cacheSeconds;
    public final Long cacheSpeedBytes;
    public final int cores;
    public final Double cpuPercent;
    public final int decoderDropped;
    public final int delayed;
    public final int frames;
    public final Double outputFps;
    public final int outputDropped;
    public final RenderTiming render;
    public final Double sourceFps;
    /**
     * The constructor stores the list reference as passed, so equality and hash follow whatever
     * the list contains at the time they are computed.
     */
    public final List<ThreadTicks> threads;

    public MpvDropSample(int frames, int decoderDropped, int outputDropped, int delayed, Double cpuPercent, int cores, Double cacheSeconds, Long cacheSpeedBytes, Double outputFps, Double avsync, RenderTiming render, List threads, Double sourceFps) {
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
        // Because the class is final, instanceof admits only MpvDropSample objects; the cheap
        // primitive counters are compared before the boxed and list fields.
        if (!(obj instanceof MpvDropSample)) {
            return false;
        }
        MpvDropSample other = (MpvDropSample) obj;
        if (this.frames != other.frames) {
            return false;
        }
        if (this.decoderDropped != other.decoderDropped) {
            return false;
        }
        if (this.outputDropped != other.outputDropped) {
            return false;
        }
        if (this.delayed != other.delayed) {
            return false;
        }
        if (!Checks.areEqual(this.cpuPercent, other.cpuPercent)) {
            return false;
        }
        if (this.cores != other.cores) {
            return false;
        }
        if (!Checks.areEqual(this.cacheSeconds, other.cacheSeconds)) {
            return false;
        }
        if (!Checks.areEqual(this.cacheSpeedBytes, other.cacheSpeedBytes)) {
            return false;
        }
        if (!Checks.areEqual(this.outputFps, other.outputFps)) {
            return false;
        }
        if (!Checks.areEqual(this.avsync, other.avsync)) {
            return false;
        }
        if (!Checks.areEqual(this.render, other.render)) {
            return false;
        }
        if (!Checks.areEqual(this.threads, other.threads)) {
            return false;
        }
        return Checks.areEqual(this.sourceFps, other.sourceFps);
    }

    @Override
    public final int hashCode() {
        // Uses the usual fold with 31: each step adds the next field's hash to the running value
        // and multiplies by 31, a null field adds 0, and sourceFps is added last without a final
        // multiply, mirroring equals field for field.
        int frames = Integer.hashCode(this.frames) * 31;
        int delayed = HashUtil.mixInt(this.delayed, HashUtil.mixInt(this.outputDropped, HashUtil.mixInt(this.decoderDropped, frames, 31), 31), 31);
        Double cpu = this.cpuPercent;
        int withCpu = (delayed + (cpu == null ? 0 : cpu.hashCode())) * 31;
        int withCores = HashUtil.mixInt(this.cores, withCpu, 31);
        Double cache = this.cacheSeconds;
        int withCache = (withCores + (cache == null ? 0 : cache.hashCode())) * 31;
        Long speed = this.cacheSpeedBytes;
        int withSpeed = (withCache + (speed == null ? 0 : speed.hashCode())) * 31;
        Double fps = this.outputFps;
        int withFps = (withSpeed + (fps == null ? 0 : fps.hashCode())) * 31;
        Double sync = this.avsync;
        int withSync = (withFps + (sync == null ? 0 : sync.hashCode())) * 31;
        RenderTiming renderTiming = this.render;
        int withRender = (withSync + (renderTiming == null ? 0 : renderTiming.hashCode())) * 31;
        List<ThreadTicks> list = this.threads;
        int withThreads = (withRender + (list == null ? 0 : list.hashCode())) * 31;
        Double source = this.sourceFps;
        return withThreads + (source != null ? source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order, with nulls shown as "null", e.g.
        // "MpvDropSample(frames=120, decoderDropped=0, ..., sourceFps=null)".
        StringBuilder sb = Utils.builderOfInts("MpvDropSample(frames=", ", decoderDropped=", ", outputDropped=", this.frames, this.decoderDropped);
        TextFormat.appendIntText(sb, this.outputDropped, ", delayed=", this.delayed, ", cpuPercent=");
        sb.append(this.cpuPercent);
        sb.append(", cores=");
        sb.append(this.cores);
        sb.append(", cacheSeconds=");
        sb.append(this.cacheSeconds);
        sb.append(", cacheSpeedBytes=");
        sb.append(this.cacheSpeedBytes);
        sb.append(", outputFps=");
        sb.append(this.outputFps);
        sb.append(", avsync=");
        sb.append(this.avsync);
        sb.append(", render=");
        sb.append(this.render);
        sb.append(", threads=");
        sb.append(this.threads);
        sb.append(", sourceFps=");
        sb.append(this.sourceFps);
        sb.append(")");
        return sb.toString();
    }
}
