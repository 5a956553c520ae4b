/*
 * Adapts one mpv instance, reached through MpvWrapper and its MPVLib handle, to the q3_2 base
 * class. The constructor creates, configures and initializes mpv, registers listeners and observed
 * properties, and the overridden methods turn play, pause, seek, speed, volume, track selection,
 * video output and stop into mpv properties and commands. Playback state is kept in plain fields
 * such as playbackState, loaded, seekTargetMs, trackGroups and currentCues, and F0 reads them to
 * build a fresh p3_2 snapshot on every call. A file is loaded only when pendingLoad is set and a
 * surface is attached: attachSurface calls loadFile, which returns early until both hold.
 * updateTracks and updateVideoSize pull current values from mpv, and handleEndFile turns an end of
 * file into a q2_2 error whose code is chosen from the cause chain.
 */
package app.engine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.b2_2;
import androidx.media3.common.d1_2;
import androidx.media3.common.e1_2;
import androidx.media3.common.f4_2;
import androidx.media3.common.g1_2;
import androidx.media3.common.g3_2;
import androidx.media3.common.h3_2;
import androidx.media3.common.h4_2;
import androidx.media3.common.i4_2;
import androidx.media3.common.k2_2;
import androidx.media3.common.m4_2;
import androidx.media3.common.o3_2;
import androidx.media3.common.p3_2;
import androidx.media3.common.q2_2;
import androidx.media3.common.q3_2;
import androidx.media3.common.r2_2;
import androidx.media3.common.u2_2;
import androidx.media3.common.z3_2;

import app.playback2.MpvWrapper;
import callback.IndexedCallback;
import dev.jdtech.mpv.MPVLib;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import functions.Supplier;
import kotlin.jvm.internal.Intrinsics;
import intrinsics.TextConcat;
import lang.Pair2;
import lang.Result;
import kotlin.Unit;
import logging.AppLog;
import logging.Logger2;
import kotlin.ResultKt;
import sequence.SequenceOps;
import support.CollectionUtils;
import textutil.TextFormat;
import websocket.StaticLogMessage;

/**
 * 安卓内核专用 Media3 Player 门面；这里只负责语义转换，不承载 UI 逻辑或 Web 协议。
 */
public final class MpvBackend extends q3_2 {
    /**
     * Command set built once in the static block and placed into every snapshot F0 builds; it is
     * the same for all instances.
     */
    public static final u2_2 AVAILABLE_COMMANDS;
    /**
     * Refers to the same map object as MpvWrapper.FAST_DECODE_OPTIONS, the set the constructor
     * merges in when constrained is true.
     */
    public static final LinkedHashMap CONSTRAINED_OPTIONS = MpvWrapper.FAST_DECODE_OPTIONS;
    /**
     * Four mpv decoder and frame-drop option pairs, kept in insertion order by the LinkedHashMap.
     */
    public static final LinkedHashMap DEGRADE_OPTIONS = kotlin.collections.f0_2.B(new Pair2("vd-lavc-skiploopfilter", "default"),
            new Pair2("vd-lavc-fast", "no"), new Pair2("framedrop", "vo"), new Pair2("hr-seek-framedrop", "yes"));
    /**
     * Codec names that updateTracks compares with the lowercased codec of the selected subtitle
     * track; a match makes mpv draw the subtitles itself (sub-visibility yes) and empties the text
     * cues.
     */
    public static final Set IMAGE_SUBTITLE_CODECS = kotlin.collections.q_2.q0(new String[]{"hdmv_pgs_subtitle", "dvd_subtitle", "dvb_subtitle", "pgs", "vobsub"});
    /**
     * Handler on the main looper, the same looper the constructor passes to the base class.
     */
    public final Handler handler;
    /**
     * Holds the MPVLib handle in its mpv field; most calls here read that field and skip the mpv
     * call when it is null, while loadFile throws instead.
     */
    public final MpvWrapper mpvWrapper;
    /**
     * Registered on whichever SurfaceHolder is currently attached and removed from it before the
     * holder is replaced or dropped, so only one holder at a time carries it.
     */
    public final RetrySeasonTask surfaceCallback;
    /**
     * Maps an external track's filename to the format id updateTracks reports for that track; a
     * filename with no entry falls back to the generated group id.
     */
    public final LinkedHashMap externalFilenameMap;
    /**
     * Current display size; set to m4_2.d by updateVideoSize whenever mpv reports no positive
     * width and height, and by Q0.
     */
    public m4_2 videoSize;
    /**
     * Cues placed into each snapshot; reset to the empty cue set on stop, when subtitles are
     * disabled, and when an image-based subtitle becomes selected.
     */
    public androidx.media3.common.text.g_2 currentCues;
    /**
     * Decides in I0 whether a seek becomes the start option or an mpv seek command, and gates
     * applyTrackSelection; Q0 and handleEndFile clear it.
     */
    public boolean loaded;
    /**
     * Once true, attachSurface and loadFile do nothing and getCurrentPositionMs stops asking mpv
     * for time-pos.
     */
    public boolean released;
    /**
     * Position chosen by a seek made before any file is loaded; loadFile turns it into the mpv
     * start option in seconds.
     */
    public Long startPositionMs;
    /**
     * Target of the latest seek on a loaded file; while non-null, getCurrentPositionMs returns it
     * instead of mpv's time-pos. Q0 and handleEndFile set it back to null.
     */
    public Long seekTargetMs;
    /**
     * Read by handleEndFile for the Throwable behind an end of file; a null result is a valid
     * answer and leads to the codes for a missing cause.
     */
    public Supplier lastErrorSupplier;
    public Function1 exceptionFilter;
    public Supplier bufferStateSupplier;
    /**
     * Fixed at construction from whether CollectionUtils.constrainedProvider was non-null; adds
     * the fast-decode and extra option sets and stops degrade from changing anything.
     */
    public final boolean constrained;
    /**
     * Rebuilt wholesale by updateTracks and attached to the item in each snapshot; empty after
     * construction and after stop.
     */
    public i4_2 trackGroups;
    public f4_2 trackSelectionParameters;
    public float playbackSpeed;
    public float volume;
    /**
     * Besides driving the pause property, decides in loadFile whether a new file starts paused.
     */
    public boolean playWhenReady;
    public int pauseReason;
    /**
     * Numeric state reported by F0 unless playerError is set, in which case F0 reports 1; it
     * starts at 1, Q0 and handleEndFile return it to 1, and I0 moves 4 to 2 when seeking a loaded
     * file.
     */
    public int playbackState;
    public b2_2 mediaItem;
    /**
     * Holds the sentinel -9223372036854775807 after construction and stop; F0 passes the sentinel
     * through unchanged and multiplies any other value by 1000 for the item.
     */
    public long startPositionUs;
    /**
     * First end-of-file error; while set, handleEndFile returns at once and F0 reports state 1.
     * Only Q0 clears it here.
     */
    public q2_2 playerError;
    /**
     * Remembers that a real size has been seen since the last stop, so videoSizeChanged is raised
     * only once per item.
     */
    public boolean hasVideoSize;
    /**
     * One-shot flag: F0 copies it into the snapshot and then clears it, so only the first snapshot
     * after updateVideoSize raises it carries true.
     */
    public boolean videoSizeChanged;
    /**
     * True while subtitles are shown through currentCues and mpv's own drawing is off; it starts
     * true to match sub-visibility being set to no in the constructor.
     */
    public boolean subtitleVisible;
    /**
     * Track types disabled during the previous applyTrackSelection; a type that leaves the
     * disabled set is switched back to auto.
     */
    public Set disabledTrackTypes;
    /**
     * Last known position in milliseconds, returned by getCurrentPositionMs when mpv gives no
     * time-pos or no file is loaded.
     */
    public long positionMs;
    public double positionSeconds;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    /**
     * This object's own view of attachment, kept apart from wrapper.surfaceAttached, which records
     * whether the mpv handle itself holds the surface.
     */
    public boolean surfaceAttached;
    /**
     * Source waiting to be loaded; loadFile consumes it only while a surface is attached and the
     * backend is not released, and closePendingFd drops it and closes its descriptor.
     */
    public PendingLoad pendingLoad;
    public boolean prepared;
    /**
     * One Boolean per loadfile issued: loadFile appends false, and markLoadsAcknowledged sets
     * every entry to true on stop.
     */
    public final kotlin.collections.ArrayDeque loadAcks;
    /**
     * Non-null once degrade has applied the fallback options; while it stays set, further degrade
     * calls change nothing.
     */
    public Object degradeToken;
    public boolean seekPending;

    static {
        // Builds the command set once: each listed number is stored as a true key in a
        // SparseBooleanArray, which then backs d1_2 and u2_2.
        SparseBooleanArray flags = new SparseBooleanArray();
        // Order does not matter here, because SparseBooleanArray.append also accepts keys smaller
        // than the last one added.
        int[] commands = new int[]{1, 2, 3, 32, 5, 4, 11, 12, 13, 16, 17, 18, 30, 29, 27, 28, 22, 24};
        int index = 0;

        for (int length = commands.length; index < length; ++index) {
            int command = commands[index];
            androidx.media3.common.util.e_2.g(!false);
            flags.append(command, true);
        }

        androidx.media3.common.util.e_2.g(!false);
        d1_2 flagSet = new d1_2(flags);
        AVAILABLE_COMMANDS = new u2_2(flagSet);

    }

    /**
     * Construction runs in a fixed order: create mpv, set required and optional options, init,
     * record versions, install listeners, observe properties, then set the subtitle properties; a
     * failure in the option or init stage tears the handle down again.
     */
    public MpvBackend(Context context) {
        super(Looper.getMainLooper());
        Intrinsics.checkNotNullParameter(context, "context");
        // The wrapper is built on the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.mpvWrapper = new MpvWrapper(applicationContext);
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackState = 1;
        this.pauseReason = 1;
        // The same sentinel that F0 checks for and passes through unchanged.
        this.startPositionUs = -9223372036854775807L;
        i4_2 emptyTracks = i4_2.b;
        Intrinsics.checkNotNullExpressionValue(emptyTracks, "EMPTY");
        this.trackGroups = emptyTracks;
        f4_2 defaultParameters = f4_2.G;
        Intrinsics.checkNotNullExpressionValue(defaultParameters, "DEFAULT_WITHOUT_CONTEXT");
        this.trackSelectionParameters = defaultParameters;
        this.playbackSpeed = 1.0F;
        this.volume = 1.0F;
        this.videoSize = m4_2.d;
        androidx.media3.common.text.g_2 emptyCues = androidx.media3.common.text.g_2.d;
        Intrinsics.checkNotNullExpressionValue(emptyCues, "EMPTY_TIME_ZERO");
        this.currentCues = emptyCues;
        this.subtitleVisible = true;
        this.disabledTrackTypes = kotlin.collections.EmptySet.INSTANCE;
        this.loadAcks = new kotlin.collections.ArrayDeque();
        this.lastErrorSupplier = MergeTmdbContinuation.INSTANCE;
        this.exceptionFilter = new LambdaMapper(2);
        this.bufferStateSupplier = new StaticLogMessage(15);
        boolean constrained = false;
        if (CollectionUtils.constrainedProvider != null) {
            constrained = true;
        }

        this.constrained = constrained;
        Map emptyOptions = kotlin.collections.EmptyMap.INSTANCE;
        LinkedHashMap versionInfo = this.mpvWrapper.versionInfo;
        // A wrapper that already holds an mpv handle is refused, so each backend creates its own
        // handle exactly once.
        if (this.mpvWrapper.mpv != null) {
            throw new IllegalStateException("Check failed.");
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sdkInt = Build.VERSION.SDK_INT;
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        Intrinsics.checkNotNullExpressionValue(supportedAbis, "SUPPORTED_ABIS");
        // Joins the device's supported ABIs into one string for the creation log line.
        String abis = kotlin.collections.q_2.d0(supportedAbis, null, null, null, null, 63);
        this.mpvWrapper.log(TextFormat.builderOf("create device=", manufacturer, "/", model, " sdk=").append(sdkInt).append(" abi=").append(abis)
                .append(" smoothFirst=false constrained=").append(constrained).toString());
        // create may return null, which ends construction with an exception before any option is
        // set.
        MPVLib lib = MPVLib.Companion.create(applicationContext);
        if (lib == null) {
            throw new IllegalStateException("mpv_create failed");
        }

        this.mpvWrapper.mpv = lib;
        // The wrapper is registered for log messages and property changes before any option is set
        // or init runs.
        lib.addLogObserver(this.mpvWrapper);
        lib.addObserver(this.mpvWrapper);
        try {
            // Base options are combined with two further sets, each replaced by an empty map
            // unless constrained is true, and every resulting entry is applied as an mpv option.
            for (Map.Entry entry : (Set<Map.Entry>) kotlin.collections.f0_2.H(kotlin.collections.f0_2.H(MpvWrapper.BASE_OPTIONS,
                    constrained ? MpvWrapper.FAST_DECODE_OPTIONS : emptyOptions), constrained ? MpvWrapper.CONSTRAINED_EXTRA_OPTIONS : emptyOptions).entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                int result = lib.setOptionString(key, value);
                this.mpvWrapper.log("option " + key + "=" + value + " result=" + result);
                // A negative result from setOptionString aborts construction, so every required
                // option must be accepted.
                if (result < 0) {
                    throw new IllegalStateException("Unsupported mpv option " + key + " (" + result + ")");
                }
            }

            // Optional options are applied only in constrained mode, and a failed one is just
            // logged without stopping construction.
            if (constrained) {
                for (Map.Entry entry : (Set<Map.Entry>) MpvWrapper.OPTIONAL_OPTIONS.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    this.mpvWrapper.log("option(optional) " + key + "=" + value + " result=" + lib.setOptionString(key, value));
                }
            }

            // init must run after all options are set and before any property is read.
            lib.init();
            MPVLib created = this.mpvWrapper.mpv;
            // Fixed text recorded when mpv reports no version, or no handle is present.
            String ffmpegVersion = "\u672a\u62a5\u544a";
            String mpvVersion;
            if (created == null || (mpvVersion = created.getPropertyString("mpv-version")) == null) {
                mpvVersion = "\u672a\u62a5\u544a";
            }

            versionInfo.put("mpv", mpvVersion);
            MPVLib current = this.mpvWrapper.mpv;
            if (current != null) {
                String reportedVersion = current.getPropertyString("ffmpeg-version");
                if (reportedVersion != null) {
                    ffmpegVersion = reportedVersion;
                }
            }

            versionInfo.put("FFmpeg", ffmpegVersion);
            // The libplacebo entry is fixed text at this point, not read from mpv.
            versionInfo.put("libplacebo", "\u672a\u62a5\u544a\uff08\u7b49\u5f85 gpu-next \u521d\u59cb\u5316\u65e5\u5fd7\uff09");
            Set entries = versionInfo.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
            this.mpvWrapper.log("initialized " + kotlin.collections.s_2.a0((Iterable) entries, null, null, null, null, 63));
        } catch (Exception e) {
            this.mpvWrapper.destroy();
            throw e;
        }

        // Listeners are installed only after init has succeeded; two MpvCallback instances are
        // told apart by their second argument.
        this.mpvWrapper.propertyListener = new MpvCallback(this, 0);
        this.mpvWrapper.eventListener = new MpvCallback(this, 1);
        this.mpvWrapper.endFileListener = new IndexedCallback(14, this);
        MPVLib observed = this.mpvWrapper.mpv;
        if (observed != null) {
            // Registers the properties whose changes reach the wrapper; the second argument is the
            // format code MPVLib uses for each property.
            observed.observeProperty("paused-for-cache", 3);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("eof-reached", 3);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("duration", 5);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("track-list", 0);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("sub-text", 1);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("demuxer-cache-time", 5);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("video-params/dw", 4);
        }

        observed = this.mpvWrapper.mpv;
        if (observed != null) {
            observed.observeProperty("video-params/dh", 4);
        }

        // mpv starts with its own subtitle drawing off and external subtitle auto-loading off;
        // updateTracks turns sub-visibility on only for image subtitle codecs.
        this.mpvWrapper.setProperty("sub-visibility", "no");
        this.mpvWrapper.setProperty("sub-auto", "no");
        Logger2 logger = AppLog.logger;
        logger.setTag("MpvBackend");
        logger.info("[MpvBackend] event=CREATE constrained=%s", this.constrained);
        // These two final fields are assigned last, after mpv is fully set up.
        this.externalFilenameMap = new LinkedHashMap();
        this.surfaceCallback = new RetrySeasonTask(this);
    }

    @Override // q3_2
    public final p3_2 F0() {
        // A new builder is filled from the current fields on every call, so the snapshot reflects
        // whatever the latest event handler wrote.
        o3_2 builder = new o3_2();
        builder.a = AVAILABLE_COMMANDS;
        builder.b = this.playWhenReady;
        builder.c = this.pauseReason;
        q2_2 error = this.playerError;
        int state;
        // An error overrides the stored state: with playerError set the snapshot reports state 1
        // whatever playbackState holds.
        if (error != null) {
            state = 1;
        } else {
            state = this.playbackState;
        }

        builder.d = state;
        builder.e = error;
        builder.h = this.playbackState == 2;
        builder.l = new r2_2(this.playbackSpeed);
        builder.m = this.trackSelectionParameters;
        builder.p = this.videoSize;
        builder.q = this.currentCues;
        builder.d(this.volume);
        builder.v = this.videoSizeChanged;
        builder.i = 10000L;
        builder.j = 10000L;
        // Cleared as soon as it is copied, so a second F0 call without a new size change reports
        // false.
        this.videoSizeChanged = false;
        b2_2 item = this.mediaItem;
        if (item != null) {
            String mediaId = item.a;
            String uid = mediaId;
            // An empty media id is replaced by "mpv" as the item uid; for example, an id of ""
            // gives the uid "mpv".
            if (mediaId.length() == 0) {
                uid = "mpv";
            }

            g3_2 itemBuilder = new g3_2(uid);
            itemBuilder.c = item;
            itemBuilder.b = this.trackGroups;
            itemBuilder.j = this.loaded;
            // For example, a stored 5000 becomes 5000000, while the sentinel -9223372036854775807
            // is passed through rather than multiplied.
            long durationUs = this.startPositionUs;
            if (durationUs == -9223372036854775807L) {
                durationUs = -9223372036854775807L;
            } else {
                durationUs *= 1000L;
            }

            boolean validDuration = false;
            // validDuration is false only for a negative value other than the sentinel; for
            // example, -1 scaled to -1000.
            if (durationUs == -9223372036854775807L || durationUs >= 0L) {
                validDuration = true;
            }

            androidx.media3.common.util.e_2.b(validDuration);
            itemBuilder.m = durationUs;
            // The playlist always holds exactly one item, built from the current mediaItem.
            builder.c(kotlin.collections.e0_2.m(new h3_2(itemBuilder)));
            LoadEpisodesContinuation2 onEnd = new LoadEpisodesContinuation2(this, 0);
            builder.F = null;
            builder.G = onEnd;
            builder.I = new LoadEpisodesContinuation2(this, 1);
        }

        return new p3_2(builder);
    }

    @Override // q3_2
    public final com.google.common.util.concurrent.t0_2 G0() {
        // Removes the holder callback and forgets the holder before detaching the surface from
        // mpv; the returned value is the shared q0_2.A.
        SurfaceHolder holder = this.surfaceHolder;
        if (holder != null) {
            holder.removeCallback(this.surfaceCallback);
        }

        this.surfaceHolder = null;
        this.detachSurface();
        return com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final void H0() {
        com.google.common.util.concurrent.q0_2 result = com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final com.google.common.util.concurrent.t0_2 I0(int mediaItemIndex, int seekCommand, long requestedPositionMs) {
        long targetMs = 0L;
        // The target is clamped to zero or more: the sentinel and -500 both give 0, and 90500
        // stays 90500.
        if (requestedPositionMs != -9223372036854775807L) {
            targetMs = requestedPositionMs < 0L ? 0L : requestedPositionMs;
        }

        MpvWrapper wrapper = this.mpvWrapper;
        // Before a file is loaded no seek is possible, so the target becomes the start option and
        // startPositionMs, which loadFile reads later; 90500 ms is written as "90.500".
        if (!this.loaded) {
            this.positionMs = targetMs;
            this.startPositionMs = targetMs;
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
            wrapper.setProperty("start", String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(targetMs / 1000.0)}, 1)));
        } else {
            // seekTargetMs makes getCurrentPositionMs report the target right away; a state of 4
            // drops back to 2, and the seek is absolute and snaps to keyframes.
            this.seekTargetMs = targetMs;
            this.seekPending = false;
            if (this.playbackState == 4) {
                this.playbackState = 2;
            }

            wrapper.command("seek", String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(targetMs / 1000.0)}, 1)), "absolute+keyframes");
        }

        return com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final void J0(boolean playWhenReady) {
        // Each call resets pauseReason to 1, and mpv's pause property is set to the inverse of
        // playWhenReady.
        this.playWhenReady = playWhenReady;
        this.pauseReason = 1;
        boolean paused = !playWhenReady;
        MPVLib mpv = this.mpvWrapper.mpv;
        if (mpv != null) {
            mpv.setPropertyBoolean("pause", paused);
        }

        com.google.common.util.concurrent.q0_2 result = com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final void K0(r2_2 parameters) {
        // Speed is stored first so F0 reports it even when no mpv handle exists.
        this.playbackSpeed = parameters.a;
        MPVLib mpv = this.mpvWrapper.mpv;
        if (mpv != null) {
            mpv.setPropertyDouble("speed", (double) this.playbackSpeed);
        }

        com.google.common.util.concurrent.q0_2 result = com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final com.google.common.util.concurrent.t0_2 N0(f4_2 parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The new parameters are stored before being applied, and are kept even when
        // applyTrackSelection skips work because no file is loaded.
        this.trackSelectionParameters = parameters;
        this.applyTrackSelection();
        return com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final com.google.common.util.concurrent.t0_2 O0(Object videoOutput) {
        Intrinsics.checkNotNullParameter(videoOutput, "videoOutput");
        // Any current output is always released first, then the new one is attached by type: a
        // SurfaceView gives its holder, a holder is used directly, a bare Surface is attached at
        // 0x0, which attachSurface raises to 1x1, and any other type is only logged.
        SurfaceHolder holder = this.surfaceHolder;
        if (holder != null) {
            holder.removeCallback(this.surfaceCallback);
        }

        this.surfaceHolder = null;
        this.detachSurface();
        if (videoOutput instanceof SurfaceView) {
            SurfaceHolder viewHolder = ((SurfaceView) videoOutput).getHolder();
            Intrinsics.checkNotNullExpressionValue(viewHolder, "getHolder(...)");
            this.attachSurfaceHolder(viewHolder);
        } else if (videoOutput instanceof SurfaceHolder) {
            this.attachSurfaceHolder((SurfaceHolder) videoOutput);
        } else if (videoOutput instanceof Surface) {
            this.attachSurface((Surface) videoOutput, 0, 0);
        } else {
            Logger2 logger = AppLog.logger;
            logger.setTag("MpvBackend");
            logger.warn("[MpvBackend] unsupported video output %s", videoOutput.getClass().getSimpleName());
        }

        return com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final com.google.common.util.concurrent.t0_2 P0(float volume) {
        // mpv volume runs from 0 to 100, so the stored value is multiplied by 100; for example 0.5
        // becomes 50.
        this.volume = androidx.media3.session.legacy.n_2.h(volume, 0.0F, 1.0F);
        MPVLib mpv = this.mpvWrapper.mpv;
        if (mpv != null) {
            mpv.setPropertyDouble("volume", (double) this.volume * 100.0);
        }

        return com.google.common.util.concurrent.q0_2.A;
    }

    @Override // q3_2
    public final void Q0() {
        // Stop order matters: the pending load is dropped first so a later loadFile finds nothing
        // to start, pending load entries are marked acknowledged, mpv is stopped, then each
        // per-item field returns to its constructor value.
        this.closePendingFd("stop");
        this.markLoadsAcknowledged();
        MpvWrapper wrapper = this.mpvWrapper;
        if (wrapper.mpv != null) {
            wrapper.command("stop");
        }

        this.playbackState = 1;
        this.playerError = null;
        this.loaded = false;
        this.seekTargetMs = null;
        i4_2 emptyTracks = i4_2.b;
        Intrinsics.checkNotNullExpressionValue(emptyTracks, "EMPTY");
        this.trackGroups = emptyTracks;
        androidx.media3.common.text.g_2 emptyCues = androidx.media3.common.text.g_2.d;
        Intrinsics.checkNotNullExpressionValue(emptyCues, "EMPTY_TIME_ZERO");
        this.currentCues = emptyCues;
        this.mediaItem = null;
        this.startPositionUs = -9223372036854775807L;
        this.videoSize = m4_2.d;
        // Resetting hasVideoSize lets the next real size raise videoSizeChanged again.
        this.hasVideoSize = false;
        com.google.common.util.concurrent.q0_2 result = com.google.common.util.concurrent.q0_2.A;
    }

    /**
     * Pushes trackSelectionParameters to mpv's vid, aid and sid properties; nothing happens until
     * a file is loaded, and disabledTrackTypes is only updated when this runs.
     */
    public final void applyTrackSelection() {
        if (this.loaded) {
            f4_2 parameters = this.trackSelectionParameters;
            // Video, audio and subtitle types are handled in that order, each mapped to its mpv
            // property name.
            int[] trackTypes = new int[]{2, 1, 3};

            for (int trackType : trackTypes) {
                String propertyName;
                switch (trackType) {
                case 1:
                    propertyName = "aid";
                    break;
                case 2:
                    propertyName = "vid";
                    break;
                case 3:
                    propertyName = "sid";
                    break;
                default:
                    propertyName = null;
                }
                if (propertyName != null) {
                    boolean disabled = parameters.E.contains(trackType);
                    // Takes the first override whose group has this track type and whose id passes
                    // the "mpv:" check, matching the ids updateTracks builds.
                    Iterable overrides = (Iterable) parameters.D.values();
                    Intrinsics.checkNotNullExpressionValue(overrides, "<get-values>(...)");
                    Iterator iterator = overrides.iterator();

                    Object match;
                    while (true) {
                        if (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            TrackSelectionOverride candidateOverride = (TrackSelectionOverride) candidate;
                            z3_2 group = candidateOverride.mediaTrackGroup;
                            if (group.c == trackType) {
                                String groupId = group.b;
                                Intrinsics.checkNotNullExpressionValue(groupId, "id");
                                if (kotlin.text.t_2.L0(groupId, "mpv:", false)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            continue;
                        }

                        match = null;
                        break;
                    }

                    TrackSelectionOverride override = (TrackSelectionOverride) match;
                    String value;
                    // Choice per type: disabled gives "no"; an override gives the number parsed
                    // from its group id, or nothing if parsing fails; a type disabled last time
                    // but not now gives "auto"; otherwise the property is left alone.
                    if (disabled) {
                        value = "no";
                    } else if (override != null) {
                        String groupId = override.mediaTrackGroup.b;
                        Intrinsics.checkNotNullExpressionValue(groupId, "id");
                        // For a group id built by updateTracks, such as "mpv:audio:2", the number
                        // parsed here is what mpv expects as aid.
                        Integer trackId = kotlin.text.a0_2.J0(kotlin.text.t_2.r1(':', groupId, groupId));
                        if (trackId != null) {
                            value = trackId.toString();
                        } else {
                            value = null;
                        }
                    } else if (this.disabledTrackTypes.contains(trackType)) {
                        value = "auto";
                    } else {
                        value = null;
                    }

                    if (value != null) {
                        MpvWrapper wrapper = this.mpvWrapper;
                        // The property is written and logged only when mpv's current value
                        // differs, so repeated calls with the same parameters cause no mpv writes.
                        if (!Intrinsics.areEqual(wrapper.getString(propertyName), value)) {
                            wrapper.setProperty(propertyName, value);
                            Logger2 logger = AppLog.logger;
                            logger.setTag("MpvBackend");
                            logger.info("[MpvTrack] event=SELECT %s=%s", propertyName, value);
                        }

                        // Turning subtitles off empties the cues at once instead of leaving the
                        // last cue on screen.
                        if (trackType == 3 && value.equals("no")) {
                            androidx.media3.common.text.g_2 emptyCues = androidx.media3.common.text.g_2.d;
                            Intrinsics.checkNotNullExpressionValue(emptyCues, "EMPTY_TIME_ZERO");
                            this.currentCues = emptyCues;
                        }
                    }
                }
            }

            com.google.common.collect.t0_2 disabledTypes = parameters.E;
            Intrinsics.checkNotNullExpressionValue(disabledTypes, "disabledTrackTypes");
            // Kept for the next call so a type that stops being disabled can be switched back to
            // auto.
            this.disabledTrackTypes = kotlin.collections.s_2.F0(disabledTypes);
        }
    }

    public final void attachSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        // The callback is added before checking the surface; if the surface is not yet valid
        // nothing is attached here.
        holder.addCallback(this.surfaceCallback);
        Surface holderSurface = holder.getSurface();
        if (holderSurface != null && holderSurface.isValid()) {
            // The holder's current frame gives the initial size passed to mpv.
            Rect frame = holder.getSurfaceFrame();
            this.attachSurface(holderSurface, frame.width(), frame.height());
        }

    }

    public final void attachSurface(Surface target, int width, int height) {
        // Does nothing once released, for an invalid surface, or when this same surface is already
        // attached; a different surface replaces the attached one.
        if (!this.released && target.isValid() && (!this.surfaceAttached || this.surface != target)) {
            if (this.surfaceAttached) {
                this.detachSurface();
            }

            this.surface = target;
            // Sizes below 1 are raised to 1, so a 0x0 request is written to mpv as "1x1".
            if (width < 1) {
                width = 1;
            }

            if (height < 1) {
                height = 1;
            }

            MpvWrapper wrapper = this.mpvWrapper;
            // wrapper.surfaceAttached stops the handle from being given a surface twice, and
            // becomes true only when a handle exists to take it.
            if (!wrapper.surfaceAttached) {
                MPVLib mpv = wrapper.mpv;
                if (mpv != null) {
                    mpv.attachSurface(target);
                }

                boolean attached;
                if (wrapper.mpv != null) {
                    attached = true;
                } else {
                    attached = false;
                }

                wrapper.surfaceAttached = attached;
            }

            MPVLib mpv = wrapper.mpv;
            if (mpv != null) {
                // Size, video output and window forcing are written on every attach, including
                // when the handle already held a surface.
                mpv.setPropertyString("android-surface-size", width + "x" + height);
            }

            mpv = wrapper.mpv;
            if (mpv != null) {
                mpv.setPropertyString("vo", "gpu-next");
            }

            mpv = wrapper.mpv;
            if (mpv != null) {
                mpv.setPropertyString("force-window", "yes");
            }

            wrapper.log("surface attached " + width + "x" + height);
            this.surfaceAttached = true;
            // Attaching a surface is one of the triggers for loading: a waiting pendingLoad starts
            // here.
            this.loadFile();
        }

    }

    public final long getCurrentPositionMs() {
        // An outstanding seek target wins over mpv's time-pos, so the position reported after a
        // seek is the requested one.
        Long target = this.seekTargetMs;
        if (target != null) {
            return target.longValue();
        }

        if (this.loaded && !this.released) {
            Number timePos = this.mpvWrapper.getDouble("time-pos");
            if (timePos != null) {
                // Seconds are truncated to milliseconds, so 12.3456 becomes 12345; a negative
                // value becomes 0, and a missing time-pos keeps the last positionMs.
                long millis = (long) (timePos.doubleValue() * 1000.0);
                long clamped = millis;
                if (millis < 0L) {
                    clamped = 0L;
                }

                this.positionMs = clamped;
            }
        }

        return this.positionMs;
    }

    public final boolean degrade(String reason) {
        this.Z0();
        boolean changed;
        // Fallback options are applied only when not constrained, no degrade has happened yet and
        // a handle exists; the returned value says whether anything changed.
        if (!this.constrained && this.degradeToken == null) {
            MpvWrapper wrapper = this.mpvWrapper;
            if (wrapper.mpv != null) {
                Map fallbackOptions = MpvWrapper.FALLBACK_OPTIONS;
                StringBuilder tag = new StringBuilder();
                tag.append("degrade:");
                tag.append(reason);
                // The token returned by applyProperties is stored, which is what stops any later
                // degrade call from changing options again.
                this.degradeToken = wrapper.applyProperties(tag.toString(), fallbackOptions);
                changed = true;
                Logger2 logger = AppLog.logger;
                logger.setTag("MpvBackend");
                logger.info("[MpvBackend] event=DEGRADE reason=%s changed=true", reason);
                return changed;
            }
        }

        changed = false;
        Logger2 logger = AppLog.logger;
        logger.setTag("MpvBackend");
        logger.info("[MpvBackend] event=DEGRADE reason=%s changed=false constrained=%s", reason, this.constrained);
        return changed;
    }

    public final void detachSurface() {
        // Only acts while this object believes a surface is attached; window forcing and video
        // output are turned off before the handle releases the surface.
        if (this.surfaceAttached) {
            MpvWrapper wrapper = this.mpvWrapper;
            MPVLib mpv = wrapper.mpv;
            if (mpv != null) {
                mpv.setPropertyString("force-window", "no");
            }

            mpv = wrapper.mpv;
            if (mpv != null) {
                mpv.setPropertyString("vo", "null");
            }

            if (wrapper.surfaceAttached) {
                mpv = wrapper.mpv;
                if (mpv != null) {
                    mpv.detachSurface();
                }
            }

            // Both flags and the surface reference are cleared even when there was no handle to
            // detach from.
            wrapper.surfaceAttached = false;
            wrapper.log("surface detached; paused=false");
            this.surfaceAttached = false;
            this.surface = null;
        }

    }

    public final void closePendingFd(String reason) {
        // The field is cleared before the descriptor is closed, so the pending load is gone even
        // if close throws.
        PendingLoad pending = this.pendingLoad;
        if (pending != null) {
            Object outcome = null;
            this.pendingLoad = null;
            try {
                ParcelFileDescriptor fd = pending.fd;
                if (fd != null) {
                    fd.close();
                    outcome = Unit.INSTANCE;
                }
            } catch (Throwable e) {
                // A close failure is caught and logged rather than rethrown, and the cancellation
                // is logged either way.
                outcome = ResultKt.createFailure(e);
            }

            Throwable failure = Result.exceptionOrNull(outcome);
            if (failure != null) {
                Logger2 logger = AppLog.logger;
                logger.setTag("MpvBackend");
                logger.error(failure, "[MpvBackend] event=PENDING_FD_CLOSE_FAILED reason=%s", reason);
            }

            Logger2 logger = AppLog.logger;
            logger.setTag("MpvBackend");
            logger.info("[MpvBackend] event=LOAD_CANCELLED reason=%s", reason);
        }

    }

    public final void handleEndFile(String reason) {
        // Only the first end of file is turned into an error; later ones return until Q0 clears
        // playerError.
        if (this.playerError != null) {
            return;
        }

        Throwable cause = (Throwable) this.lastErrorSupplier.get();
        int errorCode;
        // With no cause and reason "vo_init" the code is 4001 and the cause chain is not examined.
        if (cause == null && reason.equals("vo_init")) {
            errorCode = 4001;
        } else {
            boolean wasLoaded = this.loaded;
            List causes = SequenceOps.toList(SequenceOps.distinct(SequenceOps.generate(cause, new LambdaMapper(1))));
            // The most specific failure found anywhere in the cause chain decides the error code.
            boolean badHttpStatus = false;
            boolean timedOut = false;
            boolean ioFailure = false;
            for (Object item : causes) {
                Throwable link = (Throwable) item;
                if (link instanceof androidx.media3.datasource.f0_2) {
                    badHttpStatus = true;
                }

                if (link instanceof SocketTimeoutException) {
                    timedOut = true;
                }

                if (link instanceof IOException) {
                    ioFailure = true;
                }
            }

            // Priority runs f0_2, timeout, other IOException, any cause; SocketTimeoutException is
            // an IOException too, so a timeout sets both flags and yields 2002, not 2001.
            if (badHttpStatus) {
                errorCode = 2004;
            } else if (timedOut) {
                errorCode = 2002;
            } else if (ioFailure) {
                errorCode = 2001;
            } else if (cause != null) {
                errorCode = 2000;
            } else if (wasLoaded) {
                errorCode = 4003;
            } else {
                errorCode = 3003;
            }
        }

        // The message and log still show the loaded value from before this event, since loaded is
        // cleared only afterwards.
        q2_2 error = new q2_2(errorCode, "mpv end-file (loaded=" + this.loaded + " reason=" + reason + ")", cause);
        Logger2 logger = AppLog.logger;
        logger.setTag("MpvBackend");
        logger.warn("[MpvBackend] event=END_FILE reason=%s loaded=%s code=%d cause=%s", reason, this.loaded, errorCode,
                cause != null ? cause.getClass().getSimpleName() : "none");
        // The error is stored before state, loaded and the seek target are reset, and R0 is called
        // last.
        this.playerError = error;
        this.playbackState = 1;
        this.loaded = false;
        this.seekTargetMs = null;
        this.R0();
    }

    public final void updateTracks() {
        MpvWrapper wrapper = this.mpvWrapper;
        // A missing count is treated as zero tracks, which leaves trackGroups empty.
        Integer countValue = wrapper.getInt("track-list/count");
        int count;
        if (countValue != null) {
            count = countValue.intValue();
        } else {
            count = 0;
        }

        ArrayList groups = new ArrayList(count);
        LinkedHashMap filenames = this.externalFilenameMap;

        for (int index = 0; index < count; ++index) {
            String prefix = TextFormat.indexedKey(index, "track-list/");
            String type = wrapper.getString(prefix + "/type");
            // Entries with no type, no id, or a type other than audio, video or sub are skipped.
            if (type != null) {
                Integer idValue = wrapper.getInt(prefix + "/id");
                if (idValue != null) {
                    int trackId = idValue.intValue();
                    int trackType;
                    switch (type.hashCode()) {
                    case 93166550:
                        if (!type.equals("audio")) {
                            continue;
                        }
                        trackType = 1;
                        break;
                    case 112202875:
                        if (!type.equals("video")) {
                            continue;
                        }
                        trackType = 2;
                        break;
                    case 114240:
                        if (!type.equals("sub")) {
                            continue;
                        }
                        trackType = 3;
                        break;
                    default:
                        continue;
                    }

                    boolean albumArt;
                    // Video tracks flagged as album art are left out of the track groups.
                    if (trackType == 2 && Intrinsics.areEqual(wrapper.getBoolean(prefix + "/albumart"), true)) {
                        albumArt = true;
                    } else {
                        albumArt = false;
                    }

                    if (!albumArt) {
                        boolean external = Intrinsics.areEqual(wrapper.getBoolean(prefix + "/external"), true);
                        String codec = wrapper.getString(prefix + "/codec");
                        // The group id encodes type and mpv id, with an "EXT:" prefix for external
                        // tracks: internal audio 1 gives "mpv:audio:1", external subtitle 3 gives
                        // "EXT:mpv:sub:3".
                        StringBuilder idBuilder = new StringBuilder();
                        String idPrefix;
                        if (external) {
                            idPrefix = "EXT:";
                        } else {
                            idPrefix = "";
                        }

                        idBuilder.append(idPrefix);
                        idBuilder.append("mpv:");
                        idBuilder.append(type);
                        idBuilder.append(":");
                        idBuilder.append(trackId);
                        String groupId = idBuilder.toString();
                        String formatId = groupId;
                        // An external track whose filename has an entry in externalFilenameMap
                        // reports that mapped id as its format id; the group id stays the
                        // generated one.
                        if (external) {
                            String externalFilename = wrapper.getString(prefix + "/external-filename");
                            if (externalFilename != null) {
                                String mappedId = (String) filenames.get(externalFilename);
                                formatId = mappedId;
                                if (mappedId == null) {
                                    formatId = groupId;
                                }
                            }
                        }

                        e1_2 format = new e1_2();
                        format.a = formatId;
                        String lowerCodec;
                        if (codec != null) {
                            lowerCodec = codec.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCodec, "toLowerCase(...)");
                        } else {
                            lowerCodec = null;
                        }

                        String mimeType;
                        // The codec is matched in lowercase; an unknown codec gives type,
                        // "/x-mpv-" and the codec as reported, so a sub track with codec "foo"
                        // becomes "sub/x-mpv-foo", while an empty or missing codec gives no MIME
                        // type.
                        if (lowerCodec != null) {
                            switch (lowerCodec) {
                            case "mpeg2video":
                                mimeType = "video/mpeg2";
                                break;
                            case "dvd_subtitle":
                                mimeType = "application/vobsub";
                                break;
                            case "subrip":
                                mimeType = "application/x-subrip";
                                break;
                            case "truehd":
                                mimeType = "audio/true-hd";
                                break;
                            case "vorbis":
                                mimeType = "audio/vorbis";
                                break;
                            case "webvtt":
                                mimeType = "text/vtt";
                                break;
                            case "mov_text":
                                mimeType = "application/x-quicktime-tx3g";
                                break;
                            case "":
                                mimeType = null;
                                break;
                            case "aac":
                                mimeType = "audio/mp4a-latm";
                                break;
                            case "ac3":
                                mimeType = "audio/ac3";
                                break;
                            case "ass":
                                mimeType = "text/x-ssa";
                                break;
                            case "av1":
                                mimeType = "video/av01";
                                break;
                            case "dts":
                                mimeType = "audio/vnd.dts";
                                break;
                            case "mlp":
                                mimeType = "audio/true-hd";
                                break;
                            case "mp3":
                                mimeType = "audio/mpeg";
                                break;
                            case "srt":
                                mimeType = "application/x-subrip";
                                break;
                            case "ssa":
                                mimeType = "text/x-ssa";
                                break;
                            case "vp9":
                                mimeType = "video/x-vnd.on2.vp9";
                                break;
                            case "eac3":
                                mimeType = "audio/eac3";
                                break;
                            case "flac":
                                mimeType = "audio/flac";
                                break;
                            case "h264":
                                mimeType = "video/avc";
                                break;
                            case "h265":
                                mimeType = "video/hevc";
                                break;
                            case "hevc":
                                mimeType = "video/hevc";
                                break;
                            case "opus":
                                mimeType = "audio/opus";
                                break;
                            case "pcm_s16le":
                                mimeType = "audio/raw";
                                break;
                            case "pcm_s24le":
                                mimeType = "audio/raw";
                                break;
                            case "pcm_s32le":
                                mimeType = "audio/raw";
                                break;
                            case "hdmv_pgs_subtitle":
                                mimeType = "application/pgs";
                                break;
                            default:
                                mimeType = TextConcat.concat(type, "/x-mpv-", codec);
                                break;
                            }
                        } else {
                            mimeType = null;
                        }

                        format.m = k2_2.m(mimeType);
                        format.j = codec;
                        format.d = wrapper.getString(prefix + "/lang");
                        format.b = wrapper.getString(prefix + "/title");
                        if (trackType == 2) {
                            // Missing width, height, channel count or sample rate is stored as -1;
                            // a missing frame rate leaves the field untouched.
                            Integer width = wrapper.getInt(prefix + "/demux-w");
                            if (width != null) {
                                format.t = width.intValue();
                            } else {
                                format.t = -1;
                            }

                            Integer height = wrapper.getInt(prefix + "/demux-h");
                            if (height != null) {
                                format.u = height.intValue();
                            } else {
                                format.u = -1;
                            }

                            Number fps = wrapper.getDouble(prefix + "/demux-fps");
                            if (fps != null) {
                                format.x = (float) fps.doubleValue();
                            }
                        }

                        if (trackType == 1) {
                            Integer channels = wrapper.getInt(prefix + "/demux-channel-count");
                            if (channels != null) {
                                format.E = channels.intValue();
                            } else {
                                format.E = -1;
                            }

                            Integer sampleRate = wrapper.getInt(prefix + "/demux-samplerate");
                            if (sampleRate != null) {
                                format.F = sampleRate.intValue();
                            } else {
                                format.F = -1;
                            }
                        }

                        // Only an explicit true default flag sets e to 1.
                        if (Intrinsics.areEqual(wrapper.getBoolean(prefix + "/default"), true)) {
                            format.e = 1;
                        }

                        g1_2 builtFormat = new g1_2(format);
                        boolean selected = Intrinsics.areEqual(wrapper.getBoolean(prefix + "/selected"), true);
                        // Each mpv track becomes its own group holding one track, marked selected
                        // exactly when mpv reports it selected.
                        groups.add(new h4_2(new z3_2(groupId, builtFormat), false, new int[]{4}, new boolean[]{selected}));
                        // Only a selected subtitle track switches the rendering mode, and only
                        // when the mode actually changes: selecting "hdmv_pgs_subtitle" turns
                        // sub-visibility on and empties the cues, while "subrip" turns it off.
                        if (trackType == 3 && selected) {
                            Iterable imageCodecs = (Iterable) IMAGE_SUBTITLE_CODECS;
                            String selectedCodec;
                            if (codec != null) {
                                selectedCodec = codec.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(selectedCodec, "toLowerCase(...)");
                            } else {
                                selectedCodec = null;
                            }

                            boolean imageSubtitle = kotlin.collections.s_2.N(imageCodecs, selectedCodec);
                            boolean cueText = imageSubtitle ^ true;
                            if (cueText != this.subtitleVisible) {
                                this.subtitleVisible = cueText;
                                String visibility;
                                if (imageSubtitle) {
                                    visibility = "yes";
                                } else {
                                    visibility = "no";
                                }

                                wrapper.setProperty("sub-visibility", visibility);
                                if (imageSubtitle) {
                                    androidx.media3.common.text.g_2 emptyCues = androidx.media3.common.text.g_2.d;
                                    Intrinsics.checkNotNullExpressionValue(emptyCues, "EMPTY_TIME_ZERO");
                                    this.currentCues = emptyCues;
                                }

                                Logger2 logger = AppLog.logger;
                                logger.setTag("MpvBackend");
                                logger.info("[MpvTrack] event=SUB_RENDER mode=%s", new Object[]{imageSubtitle ? "MPV_IMAGE" : "CUE_TEXT"});
                            }
                        }
                    }
                }
            }
        }

        // The whole list is replaced at once, so tracks mpv no longer reports disappear.
        this.trackGroups = new i4_2(groups);
    }

    public final void loadFile() {
        try {
            PendingLoad pending = this.pendingLoad;
            if (pending != null) {
                // With a pending load but no surface, or once released, the load stays pending for
                // a later attachSurface.
                if (!this.surfaceAttached || this.released) {
                    return;
                }

                // The pending load is consumed and a false entry appended before any mpv call, so
                // a later failure does not leave the same load waiting.
                this.pendingLoad = null;
                this.loadAcks.addLast(false);
                String url = pending.url;
                ParcelFileDescriptor fd = pending.fd;
                // For example, startPositionMs 90500 gives the start option "90.500"; with no
                // start position the option is "none".
                Long startMs = this.startPositionMs;
                Double startSeconds;
                if (startMs != null) {
                    startSeconds = startMs.longValue() / 1000.0;
                } else {
                    startSeconds = null;
                }

                boolean startPaused = this.playWhenReady ^ true;
                MpvWrapper wrapper = this.mpvWrapper;
                MPVLib mpv = wrapper.mpv;
                if (mpv == null) {
                    throw new IllegalStateException("Required value was null.");
                } else {
                    String startValue;
                    if (startSeconds != null) {
                        startValue = String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{startSeconds.doubleValue()}, 1));
                    } else {
                        startValue = "none";
                    }

                    mpv.setPropertyString("start", startValue);
                    MPVLib player = wrapper.mpv;
                    if (player == null) {
                        throw new IllegalStateException("Required value was null.");
                    } else {
                        // The previous file is stopped and HTTP header fields cleared before the
                        // new source is loaded.
                        player.command(new String[]{"stop"});
                        player.setPropertyString("http-header-fields", "");

                        // The descriptor the wrapper held for the previous load is closed and
                        // replaced by the new one, which may be null.
                        ParcelFileDescriptor previousFd = wrapper.logFd;
                        if (previousFd != null) {
                            previousFd.close();
                        }

                        wrapper.logFd = fd;
                        wrapper.selectedTrack = -1;
                        String sourceKind;
                        // The source kind is used only in the log line; checks run in order, so a
                        // descriptor wins over any URL form.
                        if (fd != null) {
                            sourceKind = "document-fd";
                        } else if (kotlin.text.a0_2.H0(url, "http://127.0.0.1", false)) {
                            sourceKind = "loopback-proxy";
                        } else if (!kotlin.text.t_2.L0(url, "://", false)) {
                            sourceKind = "local-file";
                        } else {
                            sourceKind = "public-http";
                        }

                        SystemClock.elapsedRealtime();
                        // The file replaces whatever was playing, and pause is set right after so
                        // the new file starts paused unless playWhenReady is true.
                        player.command(new String[]{"loadfile", url, "replace"});
                        player.setPropertyBoolean("pause", startPaused);
                        wrapper.log("load sourceKind=" + sourceKind + " hwdec=no startPaused=" + startPaused);
                        Logger2 logger = AppLog.logger;
                        logger.setTag("MpvBackend");
                        Boolean attached = this.surfaceAttached;
                        Long loggedStartMs = this.startPositionMs;
                        logger.info("[MpvBackend] event=LOAD_STARTED surfaceAttached=%s startMs=%s playWhenReady=%s",
                                new Object[]{attached, loggedStartMs != null ? loggedStartMs.longValue() : 0L, this.playWhenReady});
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as a failed descriptor close are rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void markLoadsAcknowledged() {
        // Marks every recorded load as acknowledged in place; the deque keeps its size.
        kotlin.collections.ArrayDeque acks = this.loadAcks;
        int index = 0;
        int size = acks.size();

        for (int end = size; index < end; ++index) {
            acks.set(index, true);
        }

    }

    public final void updateVideoSize() {
        MpvWrapper wrapper = this.mpvWrapper;
        Integer widthValue = wrapper.getInt("video-params/dw");
        int width;
        if (widthValue != null) {
            width = widthValue.intValue();
        } else {
            width = 0;
        }

        Integer heightValue = wrapper.getInt("video-params/dh");
        int height;
        if (heightValue != null) {
            height = heightValue.intValue();
        } else {
            height = 0;
        }

        m4_2 size;
        // Both dimensions must be positive: 1920 by 1080 gives a real size, while a missing
        // height, read as 0, gives m4_2.d.
        if (width > 0 && height > 0) {
            size = new m4_2(width, height);
        } else {
            size = m4_2.d;
        }

        this.videoSize = size;
        // videoSizeChanged is raised only the first time a real size appears after a stop. Later
        // changes update videoSize without raising it again.
        if (!size.equals(m4_2.d) && !this.hasVideoSize) {
            this.hasVideoSize = true;
            this.videoSizeChanged = true;
        }

    }

    // Rethrows checked exceptions (such as a failed descriptor close) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves with its original type and no
        // wrapping.
        throw (T) thrown;
    }
}
