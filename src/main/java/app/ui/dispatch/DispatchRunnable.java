/*
 * Runs one of three UI-thread jobs, chosen by an integer type code, and casts the stored target to
 * the class that code expects. Type 8 is a five-second mpv health sampler. It reads frame, drop
 * and cache counters plus process and per-thread CPU ticks, and turns the change since the
 * previous sample into an MpvPlaybackStats. It logs that and feeds its drop ratio into streak
 * counters on the PlayerEngineSwitcher, which may report a fallback reason, degrade mpv or start a
 * handoff. The previous readings live in the MpvSession and ThreadStatReader, so each run depends
 * on the one before it. Type 15 posts a flush task to a view, and type 18 refreshes a clock label
 * every thirty seconds.
 */
package app.ui.dispatch;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.module2.SwitchCounters;
import androidx.media3.common.VideoSize;

import app.diagnostics2.FlushTask;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.ranges.RangesKt;
import app.metadata2.MediaUtils;
import app.module2.FallbackReason;
import app.module2.InputInfo;
import app.module2.MpvBackend;
import app.module2.PerformanceVerdict;
import app.module2.PlaybackTier;
import app.module2.PlayerEngineSwitcher;
import app.parsing.ChannelCopier;
import app.player.EngineType;
import app.player.mpv.MpvPlaybackStats;
import app.player.mpv.MpvSession;
import app.player.mpv.RenderPassLoad;
import app.player.mpv.RenderTiming;
import app.player.mpv.ThreadStatReader;
import app.player.mpv.ThreadTicks;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;

import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import dev.jdtech.mpv.MPVLib;


import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.text.Regex;


/**
 * The same instance reposts itself for types 8 and 18, so one object carries each repeating loop
 * and can be removed from a handler by reference.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; codes other than 8, 15 and 18 do nothing.
     */
    public final int type;
    /**
     * Cast to PlayerEngineSwitcher, View or FileBrowserActivity according to type; an object of
     * the wrong class fails with ClassCastException when run.
     */
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 8: {
                PlayerEngineSwitcher switcher = (PlayerEngineSwitcher) target;
                MpvBackend mpvPlayer = switcher.mpvPlayer;
                // Sampling goes on only while mpv is the current player; if another engine has
                // taken over, nothing is reposted and the loop ends here.
                if (mpvPlayer != null && switcher.currentPlayer == mpvPlayer) {
                    // An unusable backend or a switch in progress skips the sample but still falls
                    // through to the repost, so sampling resumes five seconds later.
                    if (mpvPlayer.isUsable() && !((PlayerEngineSwitcher) target).isSwitching()) {
                        MpvSession sampler = mpvPlayer.events;
                        // A null mpv handle yields null stats, which skips logging and the
                        // verdict.
                        MPVLib mpv3 = sampler.mpv;
                        MpvPlaybackStats stats;
                        if (mpv3 != null) {
                            // A counter that mpv does not report counts as zero.
                            Integer intProp = mpv3.getPropertyInt("decoder-frame-drop-count");
                            int decoderDrops = 0;
                            if (intProp != null) {
                                decoderDrops = intProp.intValue();
                            }
                            Integer intProp2 = mpv3.getPropertyInt("frame-drop-count");
                            int outputDrops = 0;
                            if (intProp2 != null) {
                                outputDrops = intProp2.intValue();
                            }
                            Integer intProp3 = mpv3.getPropertyInt("vo-delayed-frame-count");
                            int delayed = 0;
                            if (intProp3 != null) {
                                delayed = intProp3.intValue();
                            }
                            // Without an estimated frame number the whole sample is dropped, and
                            // the stored previous values in the session are left as they were.
                            Integer intProp4 = mpv3.getPropertyInt("estimated-frame-number");
                            if (intProp4 != null) {
                                int totalFrames = intProp4.intValue();
                                // One timestamp serves both the process CPU delta and the
                                // per-thread delta, so both cover the same wall interval.
                                long sampleTime = SystemClock.elapsedRealtime();
                                Object ticksResult;
                                try {
                                    // Reads the process stat file and parses its tick count;
                                    // anything thrown is wrapped as a Result failure instead of
                                    // propagating.
                                    ticksResult = ChannelCopier.parseProcessTicks(
                                            FilesKt.readText(new File("/proc/self/stat"), Charsets.UTF_8));
                                } catch (Throwable th) {
                                    ticksResult = ResultKt.createFailure(th);
                                }
                                Long utimeTicks = (Long) (ticksResult instanceof Result.Failure ? null : ticksResult);
                                // -1 marks an unavailable reading; the CPU percentage below is
                                // computed only when both this and the previous reading are
                                // non-negative.
                                long utimeValue = utimeTicks != null ? utimeTicks.longValue() : -1L;
                                ThreadStatReader threadStatReader = (ThreadStatReader) sampler.lazyWorker.getValue();
                                Regex statRe = ThreadStatReader.digitsPattern;
                                Object readResult;
                                try {
                                    readResult = threadStatReader.readStats();
                                } catch (Throwable th2) {
                                    readResult = ResultKt.createFailure(th2);
                                }
                                // A failed thread read leaves topThreads null and does not replace
                                // the stored snapshot.
                                Map curTidToStats = (Map) (readResult instanceof Result.Failure ? null : readResult);
                                List topThreads;
                                if (curTidToStats == null) {
                                    topThreads = null;
                                } else {
                                    // The previous snapshot and time are swapped out before the
                                    // checks below, so even a sample that yields no thread list
                                    // becomes the baseline for the next one.
                                    Map prevTicks = threadStatReader.statsByTid;
                                    long lastSampleTime = threadStatReader.sampleTime;
                                    threadStatReader.statsByTid = curTidToStats;
                                    threadStatReader.sampleTime = sampleTime;
                                    // The first successful read has no previous snapshot, and a
                                    // clock that has not advanced gives no interval; both give
                                    // null.
                                    if (prevTicks != null && sampleTime > lastSampleTime) {
                                        long wallMs = sampleTime - lastSampleTime;
                                        long ticksPerSec = threadStatReader.ticksPerSecond;
                                        // A zero interval or an unknown tick rate gives an empty
                                        // list rather than null; the log prints both as unknown.
                                        if (wallMs > 0L && ticksPerSec > 0L) {
                                            // CPU ticks per thread name, with digits folded so pools group together
                                            HashMap<String, Long> ticksByName = new HashMap<>();
                                            HashMap<String, Integer> countByName = new HashMap<>();
                                            for (Map.Entry entry5 : (Set<Map.Entry>) curTidToStats.entrySet()) {
                                                int tid = ((Number) entry5.getKey()).intValue();
                                                ThreadTicks curStat = (ThreadTicks) entry5.getValue();
                                                ThreadTicks prevStat = (ThreadTicks) prevTicks.get(tid);
                                                // A thread missing from the previous snapshot counts
                                                // all of its ticks, and a negative delta is clamped
                                                // to zero.
                                                long deltaTicks = curStat.ticks - (prevStat != null ? prevStat.ticks : 0L);
                                                if (deltaTicks < 0L) {
                                                    deltaTicks = 0L;
                                                }
                                                // Threads idle during the interval are left out, so
                                                // each group count is the number of active threads
                                                // only.
                                                if (deltaTicks != 0L) {
                                                    String sanitizedName = kotlin.text.StringsKt.trim(curStat.name).toString();
                                                    String key2 = ThreadStatReader.digitsPattern.replace(sanitizedName, "#");
                                                    // A name that trims to nothing is grouped under "?".
                                                    if (key2.length() == 0) {
                                                        key2 = "?";
                                                    }
                                                    Long prevDelta = ticksByName.get(key2);
                                                    ticksByName.put(key2, (prevDelta != null ? prevDelta.longValue() : 0L) + deltaTicks);
                                                    Integer prevCount = countByName.get(key2);
                                                    countByName.put(key2, (prevCount != null ? prevCount.intValue() : 0) + 1);
                                                }
                                            }
                                            Set<Map.Entry<String, Long>> entries = ticksByName.entrySet();
                                            ArrayList loads = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                                            for (Map.Entry<String, Long> entry6 : entries) {
                                                String name2 = entry6.getKey();
                                                Long ticks2 = entry6.getValue();
                                                // Percent of one core, ticks × 1000 / ticksPerSec /
                                                // wallMs × 100. For example, 50 ticks at 100 ticks
                                                // per second over 5000 ms give 50×1000/100/5000 =
                                                // 0.1, that is 10%; a group whose threads run on
                                                // several cores can pass 100%.
                                                loads.add(new RenderPassLoad(name2,
                                                        100 * (ticks2.longValue() * 1000.0 / ticksPerSec / wallMs),
                                                        ((Number) kotlin.collections.MapsKt.getValue(countByName, name2)).intValue()));
                                            }
                                            ArrayList busyThreads = new ArrayList<>();
                                            for (Object load : loads) {
                                                // Groups below 1% are dropped.
                                                if (((RenderPassLoad) load).percent >= 1.0) {
                                                    busyThreads.add(load);
                                                }
                                            }
                                            // Busy groups are ordered by the given comparator and
                                            // only the first four are kept.
                                            topThreads = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(busyThreads,
                                                    new androidx.constraintlayout.core.ComparatorByKind(21)), 4);
                                        } else {
                                            topThreads = EmptyList.INSTANCE;
                                        }
                                    } else {
                                        topThreads = null;
                                    }
                                }
                                // The previous counters are read and then overwritten together, so
                                // the next run compares against this sample even when this one
                                // yields no stats.
                                int prevFrames = sampler.lastFrames;
                                int prevDecoderDrops = sampler.lastDecoderDrops;
                                int prevOutputDrops = sampler.lastOutputDrops;
                                int prevDelayed = sampler.lastDelayed;
                                long prevCpuTicks = sampler.lastCpuTicks;
                                long lastSampleMs = sampler.lastSampleMs;
                                sampler.lastFrames = totalFrames;
                                sampler.lastDecoderDrops = decoderDrops;
                                sampler.lastOutputDrops = outputDrops;
                                sampler.lastDelayed = delayed;
                                sampler.lastCpuTicks = utimeValue;
                                sampler.lastSampleMs = sampleTime;
                                // Stats come out only when the stored frame count is non-negative
                                // and frames have advanced; an equal or lower count gives null and
                                // no verdict for this run.
                                if (prevFrames >= 0 && totalFrames > prevFrames) {
                                    long elapsedMs = sampleTime - lastSampleMs;
                                    Double cpuPercent;
                                    if (utimeValue >= 0L && prevCpuTicks >= 0L && elapsedMs > 0L) {
                                        long deltaCpu = utimeValue - prevCpuTicks;
                                        // Same shape as the thread formula, with the lazyHolder
                                        // value as divisor. For example, 120 more ticks over 5000
                                        // ms with a divisor of 100 give 120×1000/100/5000×100 =
                                        // 24%; a negative tick delta counts as zero.
                                        cpuPercent = (deltaCpu < 0L ? 0L : deltaCpu) * 1000.0
                                                / ((Number) sampler.lazyHolder.getValue()).longValue() / elapsedMs * 100;
                                    } else {
                                        cpuPercent = null;
                                    }
                                    // deltaFrames is positive by the check above; the drop deltas
                                    // are clamped at zero so a counter that went down cannot make
                                    // the ratio negative.
                                    int deltaFrames = totalFrames - prevFrames;
                                    int deltaDecoder = decoderDrops - prevDecoderDrops;
                                    int deltaDecoder2 = deltaDecoder < 0 ? 0 : deltaDecoder;
                                    int deltaOutput = outputDrops - prevOutputDrops;
                                    int deltaOutput2 = deltaOutput < 0 ? 0 : deltaOutput;
                                    int deltaDelayed = delayed - prevDelayed;
                                    int deltaDelayed2 = deltaDelayed < 0 ? 0 : deltaDelayed;
                                    int cores = Runtime.getRuntime().availableProcessors();
                                    Double cacheDuration = mpv3.getPropertyDouble("demuxer-cache-duration");
                                    Integer cacheSpeed = mpv3.getPropertyInt("cache-speed");
                                    // Widened to Long; null when mpv does not report the property.
                                    Long cacheSpeedBps = cacheSpeed != null ? Long.valueOf(cacheSpeed.intValue()) : null;
                                    Double outputFps = mpv3.getPropertyDouble("estimated-vf-fps");
                                    Double avSync = mpv3.getPropertyDouble("avsync");
                                    RenderTiming renderTiming;
                                    // The labelled block lets each missing-data case leave with
                                    // null timing without throwing.
                                    timing:
                                    {
                                        Object timingResult;
                                        try {
                                            // A missing or non-positive pass count means there is
                                            // no render timing.
                                            Integer num2 = mpv3.getPropertyInt("vo-passes/fresh/count");
                                            if (num2 == null) {
                                                renderTiming = null;
                                                break timing;
                                            }
                                            int passes = num2.intValue();
                                            if (passes <= 0) {
                                                renderTiming = null;
                                                break timing;
                                            }
                                            long sumNs = 0L;
                                            long peakSum = 0L;
                                            String worstDesc = null;
                                            long worstNs = -1L;
                                            for (int pass = 0; pass < passes; pass++) {
                                                String prefix = "vo-passes/fresh/" + pass;
                                                Integer avgProp = mpv3.getPropertyInt(prefix + "/avg");
                                                if (avgProp != null) {
                                                    // Passes without an average are skipped; the sums
                                                    // are kept in nanoseconds.
                                                    long avgNs = avgProp.intValue();
                                                    sumNs += avgNs;
                                                    Integer peakProp = mpv3.getPropertyInt(prefix + "/peak");
                                                    // A missing peak falls back to the average, so the
                                                    // peak sum never falls below the average sum.
                                                    peakSum += peakProp != null ? peakProp.intValue() : avgNs;
                                                    // Strict comparison keeps the earlier pass on ties,
                                                    // and its description is fetched only when it
                                                    // becomes the worst.
                                                    if (avgNs > worstNs) {
                                                        worstDesc = mpv3.getPropertyString(prefix + "/desc");
                                                        worstNs = avgNs;
                                                    }
                                                }
                                            }
                                            // worstNs is still -1 when no pass had an average, so
                                            // the timing is null.
                                            if (worstNs < 0L) {
                                                renderTiming = null;
                                                break timing;
                                            }
                                            // Nanoseconds to milliseconds. For example, passes
                                            // averaging 1,500,000 and 3,000,000 ns give avgMs 4.5
                                            // and a worst pass of 3.0 ms.
                                            timingResult = new RenderTiming(sumNs / 1E06, peakSum / 1E06, passes, worstDesc,
                                                    worstNs / 1E06);
                                        } catch (Throwable th3) {
                                            timingResult = ResultKt.createFailure(th3);
                                        }
                                        // Anything thrown while reading pass properties ends as
                                        // null timing rather than losing the whole sample.
                                        renderTiming = (RenderTiming) (timingResult instanceof Result.Failure ? null : timingResult);
                                    }
                                    Object fpsResult;
                                    try {
                                        fpsResult = mpv3.getPropertyDouble("container-fps");
                                    } catch (Throwable th4) {
                                        fpsResult = ResultKt.createFailure(th4);
                                    }
                                    // A failed read of the container fps gives null, which later
                                    // prints as unknown and disables the render budget.
                                    Double containerFps = (Double) (fpsResult instanceof Result.Failure ? null : fpsResult);
                                    stats = new MpvPlaybackStats(deltaFrames, deltaDecoder2, deltaOutput2, deltaDelayed2,
                                            cpuPercent, cores, cacheDuration, cacheSpeedBps, outputFps, avSync, renderTiming,
                                            topThreads, containerFps);
                                } else {
                                    stats = null;
                                }
                            } else {
                                stats = null;
                            }
                        } else {
                            stats = null;
                        }
                        // With null stats nothing is logged and the streak counters stay
                        // unchanged.
                        if (stats != null) {
                            Timber.Forest logger = Timber.Forest;
                            // Timber applies this tag to the next log call only, so it is set
                            // again before each later log.
                            logger.tag("EngineSwitch");
                            CoroutineScope playerScope = LocalVideoPlayerFragment.scope;
                            PlaybackTier tier = PlaybackTier.AUTO;
                            // True when constrained is set or degradeState is non-null; it is used
                            // only in the log line.
                            Boolean safeMode = mpvPlayer.constrained || mpvPlayer.degradeState != null;
                            Double sourceFps = stats.sourceFps;
                            RenderTiming renderTiming3 = stats.render;
                            Locale locale = Locale.ROOT;
                            double dropRatio;
                            // A sample with no frames reports a zero ratio instead of dividing by
                            // zero; otherwise the ratio is clamped to 0–1. For example, 100 frames
                            // with 15 decoder and 10 output drops give 0.25.
                            if (stats.frames <= 0) {
                                dropRatio = 0.0;
                            } else {
                                dropRatio = RangesKt.coerceIn((double) (stats.decoderDropped + stats.outputDropped) / stats.frames,
                                        0.0, 1.0);
                            }
                            Double dropRatio2 = Double.valueOf(dropRatio);
                            Integer frames = Integer.valueOf(stats.frames);
                            Integer decoderDropped = Integer.valueOf(stats.decoderDropped);
                            Integer outputDropped = Integer.valueOf(stats.outputDropped);
                            Integer delayed2 = Integer.valueOf(stats.delayed);
                            // Each optional value prints with fixed decimals under Locale.ROOT, so
                            // the decimal mark is always a dot, and prints as unknown when absent.
                            String cpuStr = stats.cpuPercent != null
                                    ? String.format(locale, "%.0f%%",
                                    Arrays.copyOf(new Object[]{Double.valueOf(stats.cpuPercent.doubleValue())}, 1))
                                    : "unknown";
                            Integer cores2 = Integer.valueOf(stats.cores);
                            String cacheSecStr = stats.cacheSeconds != null
                                    ? String.format(locale, "%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(stats.cacheSeconds.doubleValue())}, 1))
                                    : "unknown";
                            // Integer division to KiB per second: 2,500,000 bytes per second print
                            // as 2441.
                            String cacheSpeedStr = stats.cacheSpeedBytes != null
                                    ? String.valueOf(stats.cacheSpeedBytes.longValue() / 1024)
                                    : "unknown";
                            String vfFpsStr = stats.outputFps != null
                                    ? String.format(locale, "%.2f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(stats.outputFps.doubleValue())}, 1))
                                    : "unknown";
                            String avsyncStr = stats.avsync != null
                                    ? String.format(locale, "%.3f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(stats.avsync.doubleValue())}, 1))
                                    : "unknown";
                            String effectiveFpsStr = sourceFps != null
                                    ? String.format(locale, "%.3f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(sourceFps.doubleValue())}, 1))
                                    : "unknown";
                            String renderAvgMsStr = renderTiming3 != null
                                    ? String.format(locale, "%.2f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(renderTiming3.avgMs)}, 1))
                                    : "unknown";
                            String renderPeakMsStr = renderTiming3 != null
                                    ? String.format(locale, "%.2f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(renderTiming3.peakMs)}, 1))
                                    : "unknown";
                            // A non-positive fps counts as absent, so the budget is never zero or
                            // negative from a bad rate.
                            Double positiveFps = sourceFps;
                            if (positiveFps != null && !(positiveFps.doubleValue() > 0.0)) {
                                positiveFps = null;
                            }
                            // share of one frame interval spent rendering
                            Double renderBudget = positiveFps != null && renderTiming3 != null
                                    ? renderTiming3.avgMs * positiveFps.doubleValue() / 1000
                                    : null;
                            // Printed as a whole percent: a 4.5 ms average at 60 fps gives
                            // 4.5×60/1000 = 0.27, shown as 27%; above 100% means rendering alone
                            // takes longer than one frame.
                            String renderBudgetPctStr = renderBudget != null
                                    ? String.format(locale, "%.0f%%",
                                    Arrays.copyOf(new Object[]{Double.valueOf(renderBudget.doubleValue() * 100)}, 1))
                                    : "unknown";
                            String renderTopStr;
                            String passName;
                            String passEntry;
                            // Built as a quoted name and a time, such as "name":3.00. Double
                            // quotes in the pass name become apostrophes so they cannot close the
                            // quotes early, and the name is cut to 48 characters.
                            if (renderTiming3 != null && (passName = renderTiming3.topPass) != null
                                    && (passEntry = String.join("", "\"",
                                    kotlin.text.StringsKt.take(kotlin.text.StringsKt.replace(passName, '"', '\'', false), 48), "\":",
                                    String.format(locale, "%.2f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(renderTiming3.topPassMs)}, 1)))) != null) {
                                renderTopStr = passEntry;
                            } else {
                                renderTopStr = "unknown";
                            }
                            String threadsStr = "unknown";
                            List threads = stats.threads;
                            if (threads != null && !threads.isEmpty()) {
                                // Entries are joined with commas using each RenderPassLoad's
                                // string form; a null or empty list prints as unknown.
                                String joined = kotlin.collections.CollectionsKt.joinToString(threads, ",", "", "", -1, "...", null);
                                if (joined != null) {
                                    threadsStr = joined;
                                }
                            }
                            logger.i("[MpvBackend] event=DROP_SAMPLE tier=%s degraded=%s %s", tier, safeMode,
                                    String.format(locale,
                                    "ratio=%.3f frames=%d decoderDrop=%d outputDrop=%d delayed=%d cpu=%s cores=%d cacheSec=%s cacheKiBps=%s vfFps=%s avsync=%s fps=%s renderAvgMs=%s renderPeakMs=%s renderBudget=%s renderTop=%s threads=%s",
                                    Arrays.copyOf(new Object[]{dropRatio2, frames, decoderDropped, outputDropped, delayed2,
                                    cpuStr, cores2, cacheSecStr, cacheSpeedStr, vfFpsStr, avsyncStr, effectiveFpsStr,
                                    renderAvgMsStr, renderPeakMsStr, renderBudgetPctStr, renderTopStr, threadsStr}, 17)));
                            // The streaks live on the switcher's counters, so they persist across
                            // samples.
                            SwitchCounters switchCounters = switcher.switchCounters;
                            // The same clamped ratio as in the log is recomputed from the stats.
                            double ratio = 0.0;
                            if (stats.frames > 0) {
                                ratio = RangesKt.coerceIn((double) (stats.decoderDropped + stats.outputDropped) / stats.frames,
                                        0.0, 1.0);
                            }
                            // A ratio above 0.2 extends the notice streak and a ratio of 0.5 or
                            // more extends the slow streak; a lower sample resets that streak to
                            // zero, and a sample of 0.6 extends both.
                            int dropNoticeStreak = ratio > 0.2 ? switchCounters.dropNoticeStreak + 1 : 0;
                            switchCounters.dropNoticeStreak = dropNoticeStreak;
                            int dropSlowStreak = ratio >= 0.5 ? switchCounters.dropSlowStreak + 1 : 0;
                            switchCounters.dropSlowStreak = dropSlowStreak;
                            PerformanceVerdict verdict;
                            // The slow check comes first. Two samples in a row at 0.5 or more give
                            // TOO_SLOW and clear both streaks, while two above 0.2 give NOTICE and
                            // clear only the notice streak. For example, ratios 0.3 then 0.25 give
                            // NOTICE on the second sample, and 0.6 then 0.7 give TOO_SLOW.
                            if (dropSlowStreak >= 2) {
                                switchCounters.dropNoticeStreak = 0;
                                switchCounters.dropSlowStreak = 0;
                                verdict = PerformanceVerdict.TOO_SLOW;
                            } else if (dropNoticeStreak >= 2) {
                                switchCounters.dropNoticeStreak = 0;
                                verdict = PerformanceVerdict.NOTICE;
                            } else {
                                verdict = PerformanceVerdict.NONE;
                            }
                            // ordinals: 0 = NONE, 1 = NOTICE, 2 = TOO_SLOW
                            switch (verdict.ordinal()) {
                                case 0:
                                    break;
                                case 1:
                                    // NOTICE only reports a reason; playback stays on mpv and
                                    // sampling goes on.
                                    switcher.reportFallbackReason(FallbackReason.DECODE_STRUGGLING);
                                    break;
                                case 2: {
                                    InputInfo routeInfo = switcher.routeInfo;
                                    VideoSize size = mpvPlayer.getVideoSize();
                                    // Route dimensions are used when positive; otherwise the
                                    // backend's current video size is used.
                                    int correctWidth = routeInfo != null && routeInfo.width > 0 ? routeInfo.width : size.width;
                                    int correctHeight = routeInfo != null && routeInfo.height > 0 ? routeInfo.height : size.height;
                                    EngineType fallbackEngine = EngineType.EXO;
                                    // The long product avoids int overflow for very large frames.
                                    long pixels = (long) correctWidth * correctHeight;
                                    // A zero-size frame skips both the record and the warning.
                                    if (pixels > 0L) {
                                        // cachedTimestamp keeps the smallest pixel count reported
                                        // too slow, with 0 meaning unset, so here it only ever
                                        // goes down.
                                        if (MediaUtils.cachedTimestamp == 0L || pixels < MediaUtils.cachedTimestamp) {
                                            MediaUtils.cachedTimestamp = pixels;
                                        }
                                        logger.tag("MpvBackend");
                                        logger.w("runtime too slow at %dx%d", correctWidth, correctHeight);
                                    }
                                    // Dolby Vision profile 5, or profile 10 without a compatible base layer
                                    boolean tryDegrade = false;
                                    if (routeInfo != null) {
                                        Integer profile = routeInfo.profile;
                                        // nativeDvSupported must be false, and a null profile
                                        // never matches either case.
                                        if (Intrinsics.areEqual(routeInfo.isDolbyVision, Boolean.TRUE)
                                                && !routeInfo.nativeDvSupported
                                                && ((profile != null && profile.intValue() == 5)
                                                || (profile != null && profile.intValue() == 10
                                                && routeInfo.blCompatibilityId != null
                                                && routeInfo.blCompatibilityId.intValue() == 0))) {
                                            tryDegrade = true;
                                        }
                                    }
                                    if (tryDegrade) {
                                        // The degrade path keeps mpv: it logs whether the degrade
                                        // succeeded, reports DECODE_DEGRADED and breaks to the
                                        // repost, so sampling carries on.
                                        boolean degraded = mpvPlayer.degrade("TOO_SLOW");
                                        logger.tag("EngineSwitch");
                                        logger.w("[MpvBackend] event=TOO_SLOW size=%dx%d profile=%s action=%s",
                                                correctWidth, correctHeight, routeInfo.profile,
                                                degraded ? "DEGRADE" : "KEEP_MPV");
                                        switcher.reportFallbackReason(FallbackReason.DECODE_DEGRADED);
                                        break;
                                    }
                                    logger.tag("EngineSwitch");
                                    logger.w("[MpvBackend] event=TOO_SLOW size=%dx%d action=HANDOFF", correctWidth,
                                            correctHeight);
                                    // The pending load timeout is removed first so it cannot run
                                    // against the handoff.
                                    switcher.mainHandler.removeCallbacks(switcher.loadTimeoutTask);
                                    switcher.beginHandoff("TOO_SLOW", FallbackReason.DECODE_TOO_SLOW);
                                    // Returns before the repost, so the sampling loop stops once a
                                    // handoff begins.
                                    return;
                                }
                                default:
                                    // Reached only if PerformanceVerdict has a value not handled
                                    // above.
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                    ((PlayerEngineSwitcher) target).mainHandler.postDelayed(this, 5000L);
                }
                // Reached without a repost when mpv is not the current player, which ends the
                // loop.
                return;
            }
            // Hands FlushTask to the view's message queue, so it runs on the UI thread after work
            // already queued there.
            case 15:
                ((View) target).post(FlushTask.INSTANCE);
                return;
            case 18: {
                // A new formatter is created on each run, using the device locale and a 24-hour
                // pattern.
                DateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                FileBrowserActivity activity = (FileBrowserActivity) target;
                TextView textView = activity.clockText;
                // clockText must be set before the first run; otherwise the uninitialized-property
                // exception is thrown.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clockText");
                    throw null;
                }
                textView.setText(sdf.format(new Date()));
                View textView2 = activity.clockText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clockText");
                    throw null;
                }
                // Reposts itself on the label every 30 seconds, so the shown minute can lag the
                // real one by up to that long.
                textView2.postDelayed(this, 30000L);
                return;
            }
            // Unknown codes do nothing and schedule nothing.
            default:
                return;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
