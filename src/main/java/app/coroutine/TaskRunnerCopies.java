/*
 * TaskRunner kind 8, moved here verbatim: the mpv frame-drop monitor of the second player rendering
 * (app/engine/MpvBackend2, itself a copy of app/module2/PlayerEngineSwitcher), which alone constructs this kind.
 * The built drop monitor is app/ui/dispatch/DispatchRunnable's, on PlayerEngineSwitcher. Kept out of the build
 * (build/excluded.txt) as a copy, with the imports that only it uses.
 */
package app.coroutine;

import android.os.SystemClock;
import androidx.compose.ui.platform.e0_2;
import androidx.core.view.i0_2;
import androidx.media3.common.m4_2;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import app.player.EngineType;
import app.core.Failure;
import app.core.Results;
import app.decode.DecodeLimits;
import app.engine.MpvBackend;
import app.engine.MpvBackend2;
import app.engine.PlaybackTier;
import app.engine.ProbeConfig;
import app.engine.SwitchReason;
import app.engine.SwitchVerdict;
import app.io.FileUtils;
import timber.log.Timber;
import app.media.support.MediaUtils;
import app.playback2.MpvDropSample;
import app.playback2.MpvWrapper;
import app.playback2.PassShare;
import app.playback2.RenderTiming;
import app.playback2.ThreadStatsReader;
import app.playback2.ThreadTicks;
import dev.jdtech.mpv.MPVLib;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runnable that reposts itself on the backend's mainHandler every 5000 ms while the backend's mpv
 * player is its current player. It stops reposting once another player is current, or after it
 * starts a TOO_SLOW engine handoff. Each run compares mpv counters and CPU ticks with the values
 * stored by the previous run, and the two streak counters in timingCounters carry state from run
 * to run.
 */
final class TaskRunnerCopies implements Runnable {
    final Object target = null;

    @Override
    public void run() {
            switch (8) {
                case 8: {
                    // Samples mpv frame drops every 5 s and hands off to another engine when decoding falls behind.
                    MpvBackend2 backend = (MpvBackend2) target;
                    MpvBackend player = backend.mpvPlayer;
                    // If the mpv player is missing or no longer current, the run falls through to
                    // return without posting again, so monitoring ends for this backend.
                    if (player != null && backend.currentPlayer == player) {
                        // A break out of this block skips the rest of the sample handling but
                        // still reaches postDelayed. The DECODE_DEGRADED path uses this to keep
                        // monitoring.
                        sampling: {
                            // While R() is false or a switch is in progress, no sample is taken,
                            // but the runnable still reposts.
                            if (player.R() && !((MpvBackend2) target).isSwitching()) {
                                MpvWrapper wrapper = player.mpvWrapper;
                                MPVLib mpv = wrapper.mpv;
                                MpvDropSample sample;
                                if (mpv != null) {
                                    Integer decoderDropProperty = mpv.getPropertyInt("decoder-frame-drop-count");
                                    // A missing drop or delay counter reads as 0. A missing
                                    // estimated frame number, checked below, means no sample at
                                    // all for this run.
                                    int decoderDrops = decoderDropProperty != null ? decoderDropProperty : 0;
                                    Integer outputDropProperty = mpv.getPropertyInt("frame-drop-count");
                                    int outputDrops = outputDropProperty != null ? outputDropProperty : 0;
                                    Integer delayedProperty = mpv.getPropertyInt("vo-delayed-frame-count");
                                    int delayedFrames = delayedProperty != null ? delayedProperty : 0;
                                    Integer frameNumberProperty = mpv.getPropertyInt("estimated-frame-number");
                                    if (frameNumberProperty != null) {
                                        int frameNumber = frameNumberProperty;
                                        // elapsedRealtime is monotonic, so intervals stay positive
                                        // across wall-clock changes.
                                        long now = SystemClock.elapsedRealtime();
                                        Object cpuTicksResult;
                                        try {
                                            // Any failure while reading or parsing /proc/self/stat
                                            // becomes a Failure. That leaves cpuTicks at -1, which
                                            // later disables the process CPU percentage for this
                                            // and the next sample.
                                            cpuTicksResult = MediaUtils.parseTrailingSum(
                                                    FileUtils.readText(new File("/proc/self/stat"), kotlin.text.b_2.a));
                                        } catch (Throwable e) {
                                            cpuTicksResult = Results.createFailure(e);
                                        }
                                        Long cpuTicksValue = (Long) (cpuTicksResult instanceof Failure ? null : cpuTicksResult);
                                        long cpuTicks = cpuTicksValue != null ? cpuTicksValue : -1L;
                                        ThreadStatsReader reader = (ThreadStatsReader) wrapper.statsReader.getValue();
                                        kotlin.text.r_2 pattern = ThreadStatsReader.NAME_PATTERN;
                                        reader.getClass();
                                        Object ticksResult;
                                        try {
                                            ticksResult = reader.readThreadTicks();
                                        } catch (Throwable e) {
                                            ticksResult = Results.createFailure(e);
                                        }
                                        Map currentTicks = (Map) (ticksResult instanceof Failure ? null : ticksResult);
                                        List threads;
                                        if (currentTicks == null) {
                                            threads = null;
                                        } else {
                                            // The reader's baseline is replaced before any delta
                                            // is computed. The first successful read therefore
                                            // only seeds lastTicks, and threads stays null for
                                            // that run.
                                            Map previousTicks = reader.lastTicks;
                                            long previousTime = reader.lastSampleTime;
                                            reader.lastTicks = currentTicks;
                                            reader.lastSampleTime = now;
                                            // Per-thread shares need a previous reading and a
                                            // clock that moved forward. Otherwise threads is null.
                                            if (previousTicks != null && now > previousTime) {
                                                long elapsedMs = now - previousTime;
                                                long tickRate = reader.tickRate;
                                                if (elapsedMs > 0L && tickRate > 0L) {
                                                    HashMap<String, Long> ticksByName = new HashMap<>();
                                                    HashMap<String, Integer> countByName = new HashMap<>();
                                                    for (Map.Entry entry : (Set<Map.Entry>) currentTicks.entrySet()) {
                                                        int threadId = ((Number) entry.getKey()).intValue();
                                                        ThreadTicks ticks = (ThreadTicks) entry.getValue();
                                                        ThreadTicks previous = (ThreadTicks) previousTicks.get(threadId);
                                                        // A thread absent from the previous reading counts
                                                        // all its ticks as new. A negative difference is
                                                        // clamped to 0, and threads with no new ticks are
                                                        // left out.
                                                        long delta = ticks.ticks - (previous != null ? previous.ticks : 0L);
                                                        if (delta < 0L) {
                                                            delta = 0L;
                                                        }
                                                        if (delta != 0L) {
                                                            String trimmed = kotlin.text.t_2.B1(ticks.name).toString();
                                                            kotlin.text.r_2 namePattern = ThreadStatsReader.NAME_PATTERN;
                                                            // Thread names are trimmed and rewritten through
                                                            // NAME_PATTERN with "#", so threads whose names map
                                                            // to the same group are summed together. An empty
                                                            // group name becomes "?".
                                                            String group = namePattern.g(trimmed, "#");
                                                            if (group.length() == 0) {
                                                                group = "?";
                                                            }
                                                            Long groupTicks = ticksByName.get(group);
                                                            ticksByName.put(group, (groupTicks != null ? groupTicks.longValue() : 0L) + delta);
                                                            Integer groupCount = countByName.get(group);
                                                            int count = groupCount != null ? groupCount : 0;
                                                            count++;
                                                            countByName.put(group, count);
                                                        }
                                                    }
                                                    Set<Map.Entry<String, Long>> entries = ticksByName.entrySet();
                                                    ArrayList shares = new ArrayList<>(kotlin.collections.t_2.A(entries, 10));
                                                    for (Map.Entry<String, Long> entry : entries) {
                                                        String name = entry.getKey();
                                                        Long groupTicks = entry.getValue();
                                                        // A group's share is ticks * 1000 / tickRate /
                                                        // elapsedMs * 100, computed in double because of
                                                        // 1000.0. For example, 250 ticks at tickRate 100
                                                        // over 5000 ms gives 250000/100/5000 = 0.5, so 50%.
                                                        shares.add(new PassShare(name,
                                                                100 * (groupTicks.longValue() * 1000.0 / tickRate / elapsedMs),
                                                                ((Number) kotlin.collections.f0_2.A(countByName, name)).intValue()));
                                                    }
                                                    // Groups under 1% are discarded before the list is
                                                    // sorted with the h_2(21) comparator and passed to
                                                    // x0 with 4.
                                                    ArrayList significant = new ArrayList<>();
                                                    for (Object share : shares) {
                                                        if (((PassShare) share).cpuPercent >= 1.0) {
                                                            significant.add(share);
                                                        }
                                                    }
                                                    threads = kotlin.collections.s_2.x0(kotlin.collections.s_2.w0(significant,
                                                            new androidx.constraintlayout.core.h_2(21)), 4);
                                                } else {
                                                    threads = kotlin.collections.x_2.i;
                                                }
                                            } else {
                                                threads = null;
                                            }
                                        }
                                        // selectedTrack is used here as the previous run's
                                        // estimated frame number. A negative value means no
                                        // earlier frame baseline.
                                        int lastFrame = wrapper.selectedTrack;
                                        int lastDecoderDrops = wrapper.lastDecoderDrops;
                                        int lastOutputDrops = wrapper.lastOutputDrops;
                                        int lastDelayed = wrapper.lastDelayedFrames;
                                        long lastCpuTicks = wrapper.lastCpuTicks;
                                        long lastTime = wrapper.lastSampleTime;
                                        // Every baseline is overwritten before the comparison
                                        // below. Even a run that produces no sample resets the
                                        // interval for the next run.
                                        wrapper.selectedTrack = frameNumber;
                                        wrapper.lastDecoderDrops = decoderDrops;
                                        wrapper.lastOutputDrops = outputDrops;
                                        wrapper.lastDelayedFrames = delayedFrames;
                                        wrapper.lastCpuTicks = cpuTicks;
                                        wrapper.lastSampleTime = now;
                                        // A sample needs a valid previous frame number and a frame
                                        // number that rose since then. An unchanged or lower frame
                                        // number yields no sample.
                                        if (lastFrame >= 0 && frameNumber > lastFrame) {
                                            long intervalMs = now - lastTime;
                                            Double cpuPercent;
                                            // CPU percent is tickDelta * 1000 / clockTicks /
                                            // intervalMs * 100. For example, 300 ticks at 100 per
                                            // second over 5000 ms gives 300000/100/5000*100 = 60%.
                                            // A -1 reading on either side, or a zero interval,
                                            // leaves it null.
                                            if (cpuTicks >= 0L && lastCpuTicks >= 0L && intervalMs > 0L) {
                                                long tickDelta = cpuTicks - lastCpuTicks;
                                                cpuPercent = (tickDelta < 0L ? 0L : tickDelta) * 1000.0
                                                        / ((Number) wrapper.clockTicks.getValue()).longValue() / intervalMs * 100;
                                            } else {
                                                cpuPercent = null;
                                            }
                                            int frames = frameNumber - lastFrame;
                                            int decoderDelta = decoderDrops - lastDecoderDrops;
                                            // Each counter delta is clamped at 0, so a counter
                                            // that fell since the last run counts as no new drops
                                            // instead of a negative amount.
                                            int newDecoderDrops = decoderDelta < 0 ? 0 : decoderDelta;
                                            int outputDelta = outputDrops - lastOutputDrops;
                                            int newOutputDrops = outputDelta < 0 ? 0 : outputDelta;
                                            int delayedDelta = delayedFrames - lastDelayed;
                                            int newDelayed = delayedDelta < 0 ? 0 : delayedDelta;
                                            int cores = Runtime.getRuntime().availableProcessors();
                                            Double cacheSeconds = mpv.getPropertyDouble("demuxer-cache-duration");
                                            Integer cacheSpeedProperty = mpv.getPropertyInt("cache-speed");
                                            Long cacheSpeed = cacheSpeedProperty != null ? Long.valueOf(cacheSpeedProperty.intValue())
                                                    : null;
                                            Double vfFps = mpv.getPropertyDouble("estimated-vf-fps");
                                            Double avsync = mpv.getPropertyDouble("avsync");
                                            RenderTiming renderTiming;
                                            // The pass average and peak times are summed over
                                            // every pass that reports an average. The peak falls
                                            // back to the average when it is missing. The pass
                                            // with the highest average supplies topDesc, and on
                                            // ties the earlier pass is kept because of the strict
                                            // comparison.
                                            render: {
                                                Object timingResult;
                                                try {
                                                    Integer passCountProperty = mpv.getPropertyInt("vo-passes/fresh/count");
                                                    if (passCountProperty == null) {
                                                        renderTiming = null;
                                                        break render;
                                                    }
                                                    int passCount = passCountProperty;
                                                    if (passCount <= 0) {
                                                        renderTiming = null;
                                                        break render;
                                                    }
                                                    long totalAvg = 0L;
                                                    long totalPeak = 0L;
                                                    String topDesc = null;
                                                    long topAvg = -1L;
                                                    for (int pass = 0; pass < passCount; pass++) {
                                                        String passKey = "vo-passes/fresh/" + pass;
                                                        Integer avgProperty = mpv.getPropertyInt(passKey + "/avg");
                                                        if (avgProperty != null) {
                                                            long avg = avgProperty.intValue();
                                                            totalAvg += avg;
                                                            Integer peakProperty = mpv.getPropertyInt(passKey + "/peak");
                                                            totalPeak += peakProperty != null ? peakProperty.intValue() : avg;
                                                            if (avg > topAvg) {
                                                                topDesc = mpv.getPropertyString(passKey + "/desc");
                                                                topAvg = avg;
                                                            }
                                                        }
                                                    }
                                                    // topAvg stays -1 only when no pass reported an
                                                    // average, and then there is no render timing.
                                                    if (topAvg < 0L) {
                                                        renderTiming = null;
                                                        break render;
                                                    }
                                                    // Dividing by 1E06 turns the summed values into
                                                    // RenderTiming's millisecond fields. For example,
                                                    // passes averaging 1200000 and 800000 give totalAvg
                                                    // 2.0 and topMs 1.2.
                                                    timingResult = new RenderTiming(totalAvg / 1E06, totalPeak / 1E06, passCount,
                                                            topDesc, topAvg / 1E06);
                                                } catch (Throwable e) {
                                                    timingResult = Results.createFailure(e);
                                                }
                                                // Any exception while reading the pass properties
                                                // leaves renderTiming null instead of ending the
                                                // sample.
                                                renderTiming = (RenderTiming) (timingResult instanceof Failure ? null : timingResult);
                                            }
                                            Object fpsResult;
                                            try {
                                                fpsResult = mpv.getPropertyDouble("container-fps");
                                            } catch (Throwable e) {
                                                fpsResult = Results.createFailure(e);
                                            }
                                            Double containerFps = (Double) (fpsResult instanceof Failure ? null : fpsResult);
                                            sample = new MpvDropSample(frames, newDecoderDrops, newOutputDrops, newDelayed,
                                                    cpuPercent, cores, cacheSeconds, cacheSpeed, vfFps, avsync, renderTiming,
                                                    threads, containerFps);
                                        } else {
                                            sample = null;
                                        }
                                    } else {
                                        sample = null;
                                    }
                                } else {
                                    sample = null;
                                }
                                if (sample != null) {
                                    MpvBackend2 switcher = (MpvBackend2) target;
                                    Timber.Forest logger = Timber.Forest;
                                    logger.tag("EngineSwitch");
                                    LocalVideoPlayerFragment.Companion playerScope = LocalVideoPlayerFragment.Companion;
                                    PlaybackTier tier = PlaybackTier.AUTO;
                                    Boolean degraded = player.constrained || player.degradation != null;
                                    Double containerFps = sample.containerFps;
                                    RenderTiming timing = sample.renderTiming;
                                    Locale locale = Locale.ROOT;
                                    double dropRatio = 0.0;
                                    double ratio;
                                    // The ratio counts decoder and output drops against frames
                                    // shown, and delayed frames are left out. It is passed to
                                    // n_2.g with the bounds 0.0 and 1.0. For example, 18 decoder
                                    // drops and 12 output drops over 120 frames give 0.25.
                                    if (sample.frames <= 0) {
                                        ratio = 0.0;
                                    } else {
                                        ratio = androidx.media3.session.legacy.n_2.g(
                                                (double) (sample.decoderDrops + sample.outputDrops) / sample.frames, 0.0, 1.0);
                                    }
                                    Double ratioValue = ratio;
                                    String cpuText = sample.cpuPercent != null
                                            ? String.format(locale, "%.0f%%",
                                            Arrays.copyOf(new Object[]{Double.valueOf(sample.cpuPercent.doubleValue())}, 1))
                                            : "unknown";
                                    // Each optional value is formatted with Locale.ROOT, so
                                    // decimal points do not change with the device locale. Missing
                                    // values print as "unknown".
                                    String cacheText = sample.cacheSeconds != null
                                            ? String.format(locale, "%.1f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(sample.cacheSeconds.doubleValue())}, 1))
                                            : "unknown";
                                    String cacheSpeedText = sample.cacheSpeed != null
                                            ? String.valueOf(sample.cacheSpeed.longValue() / 1024)
                                            : "unknown";
                                    String vfFpsText = sample.vfFps != null
                                            ? String.format(locale, "%.2f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(sample.vfFps.doubleValue())}, 1))
                                            : "unknown";
                                    String avsyncText = sample.avsync != null
                                            ? String.format(locale, "%.3f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(sample.avsync.doubleValue())}, 1))
                                            : "unknown";
                                    String fpsText = containerFps != null
                                            ? String.format(locale, "%.3f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(containerFps.doubleValue())}, 1))
                                            : "unknown";
                                    String renderAvgText = timing != null
                                            ? String.format(locale, "%.2f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(timing.avgMs)}, 1)) : "unknown";
                                    String renderPeakText = timing != null
                                            ? String.format(locale, "%.2f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(timing.peakMs)}, 1)) : "unknown";
                                    Double budget = null;
                                    if (containerFps != null && containerFps.doubleValue() > 0.0 && timing != null) {
                                        // The budget is the share of one frame interval spent
                                        // rendering. For example, an 8 ms average at 50 fps gives
                                        // 8*50/1000 = 0.4, printed as "40%". It needs a positive
                                        // container fps and render timing.
                                        budget = timing.avgMs * containerFps.doubleValue() / 1000;
                                    }
                                    String budgetText = budget != null
                                            ? String.format(locale, "%.0f%%",
                                            Arrays.copyOf(new Object[]{Double.valueOf(budget.doubleValue() * 100)}, 1))
                                            : "unknown";
                                    String renderTopText;
                                    if (timing != null && timing.topDesc != null) {
                                        // The top pass description is passed to F0 with '"' and
                                        // '\'' and to z1 with 48 before being wrapped in double
                                        // quotes and followed by its time.
                                        renderTopText = ("\"" + kotlin.text.t_2.z1(48, kotlin.text.a0_2.F0(timing.topDesc, '"', '\'')) + "\":" + String.format(locale, "%.2f",
                                                Arrays.copyOf(new Object[]{Double.valueOf(timing.topMs)}, 1)));
                                    } else {
                                        renderTopText = "unknown";
                                    }
                                    List sampleThreads = sample.threads;
                                    String threadsText;
                                    if (sampleThreads != null && !sampleThreads.isEmpty()) {
                                        String joined = kotlin.collections.s_2.a0(sampleThreads, ",", null, null, null, 62);
                                        threadsText = joined != null ? joined : "unknown";
                                    } else {
                                        threadsText = "unknown";
                                    }
                                    // Exactly one DROP_SAMPLE line is logged per sample with 17
                                    // fields. The tier is always AUTO on this path.
                                    logger.i("[MpvBackend] event=DROP_SAMPLE tier=%s degraded=%s %s", tier, degraded,
                                            String.format(locale,
                                            "ratio=%.3f frames=%d decoderDrop=%d outputDrop=%d delayed=%d cpu=%s cores=%d cacheSec=%s cacheKiBps=%s vfFps=%s avsync=%s fps=%s renderAvgMs=%s renderPeakMs=%s renderBudget=%s renderTop=%s threads=%s",
                                            Arrays.copyOf(new Object[]{ratioValue, sample.frames, sample.decoderDrops,
                                            sample.outputDrops, sample.delayedFrames, cpuText, sample.cores, cacheText,
                                            cacheSpeedText, vfFpsText, avsyncText, fpsText, renderAvgText, renderPeakText,
                                            budgetText, renderTopText, threadsText}, 17)));
                                    i0_2 counters = switcher.timingCounters;
                                    // dropRatio repeats the ratio computed for the log. It stays
                                    // 0.0 when the sample has no frames, so such a sample resets
                                    // both streaks.
                                    if (sample.frames > 0) {
                                        dropRatio = androidx.media3.session.legacy.n_2.g(
                                                (double) (sample.decoderDrops + sample.outputDrops) / sample.frames, 0.0, 1.0);
                                    }
                                    counters.getClass();
                                    // Counter a counts consecutive samples above 0.2, and b counts
                                    // consecutive samples at 0.5 or more. Any sample below a
                                    // threshold resets that streak. With ratios 0.3, 0.6, 0.55,
                                    // the second sample gives NOTICE (a reaches 2 and is reset),
                                    // and the third gives TOO_SLOW (b reaches 2) and resets both.
                                    int noticeStreak = dropRatio > 0.2 ? counters.a + 1 : 0;
                                    counters.a = noticeStreak;
                                    int slowStreak = dropRatio >= 0.5 ? counters.b + 1 : 0;
                                    counters.b = slowStreak;
                                    SwitchVerdict verdict;
                                    // The slow streak is checked first, so two slow samples give
                                    // TOO_SLOW even when the notice streak also qualifies. NOTICE
                                    // resets only a, which leaves the slow streak running.
                                    if (slowStreak >= 2) {
                                        counters.a = 0;
                                        counters.b = 0;
                                        verdict = SwitchVerdict.TOO_SLOW;
                                    } else if (noticeStreak >= 2) {
                                        counters.a = 0;
                                        verdict = SwitchVerdict.NOTICE;
                                    } else {
                                        verdict = SwitchVerdict.NONE;
                                    }
                                    int ordinal = verdict.ordinal();
                                    // Ordinal 0 does nothing, ordinal 1 reports DECODE_STRUGGLING,
                                    // and ordinal 2 takes the too-slow path. Any other ordinal
                                    // throws.
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                throw new androidx.fragment.app.e0_2();
                                            }
                                            ProbeConfig probe = switcher.lastProbe;
                                            m4_2 videoSize = player.j();
                                            // The probe's width and height are used when positive.
                                            // Otherwise the values a and b of player.j() are used.
                                            int width = probe != null && probe.width > 0 ? probe.width : videoSize.a;
                                            int height = probe != null && probe.height > 0 ? probe.height : videoSize.b;
                                            EngineType engine = EngineType.EXO;
                                            // The width is cast to long before multiplying, so
                                            // large sizes do not overflow int.
                                            long pixels = (long) width * height;
                                            if (pixels > 0L) {
                                                // tooSlowPixels keeps the smallest pixel count found
                                                // too slow so far, and 0 means none has been
                                                // recorded yet. For example, 3840x2160 (8294400)
                                                // followed by 1920x1080 (2073600) lowers it to
                                                // 2073600.
                                                if (DecodeLimits.tooSlowPixels == 0L || pixels < DecodeLimits.tooSlowPixels) {
                                                    DecodeLimits.tooSlowPixels = pixels;
                                                }
                                                logger.tag("MpvBackend");
                                                logger.w("runtime too slow at %dx%d", width, height);
                                            }
                                            // Only an enhanced probe whose fallback has not been
                                            // applied, with profile 5, or profile 10 with variant
                                            // 0, tries tryDegrade. It then reports DECODE_DEGRADED
                                            // and keeps monitoring whether or not the degrade
                                            // succeeded. Every other probe falls through to the
                                            // handoff.
                                            degrade: {
                                                if (probe != null) {
                                                    Integer profile = probe.profile;
                                                    if (Intrinsics.areEqual(probe.enhanced, Boolean.TRUE) && !probe.fallbackApplied) {
                                                        if (profile == null || profile.intValue() != 5) {
                                                            if (profile == null || profile.intValue() != 10) {
                                                                break degrade;
                                                            }
                                                            Integer variant = probe.profileVariant;
                                                            if (variant == null || variant.intValue() != 0) {
                                                                break degrade;
                                                            }
                                                        }
                                                        boolean degradedNow = player.tryDegrade("TOO_SLOW");
                                                        logger.tag("EngineSwitch");
                                                        logger.w("[MpvBackend] event=TOO_SLOW size=%dx%d profile=%s action=%s",
                                                                width, height, probe.profile,
                                                                degradedNow ? "DEGRADE" : "KEEP_MPV");
                                                        switcher.reportDecodeState(SwitchReason.DECODE_DEGRADED);
                                                        break sampling;
                                                    }
                                                }
                                            }
                                            logger.tag("EngineSwitch");
                                            logger.w("[MpvBackend] event=TOO_SLOW size=%dx%d action=HANDOFF", width, height);
                                            // focusTimeout is removed before beginEngineSwitch.
                                            // The return then skips postDelayed, so this runnable
                                            // stops after a handoff.
                                            switcher.mainHandler.removeCallbacks(switcher.focusTimeout);
                                            switcher.beginEngineSwitch("TOO_SLOW", SwitchReason.DECODE_TOO_SLOW);
                                            return;
                                        }
                                        switcher.reportDecodeState(SwitchReason.DECODE_STRUGGLING);
                                    }
                                }
                            }
                        }
                        ((MpvBackend2) target).mainHandler.postDelayed(this, 5000L);
                    }
                    return;
                }
            }
    }
}
