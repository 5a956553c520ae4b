/*
 * Adapts an mpv native handle to the media3 Player interface through SimpleBasePlayer. The
 * constructor creates and configures the handle, and the handle* callbacks copy each request into
 * fields and into mpv properties or commands. A load waits in pendingLoad until a surface is
 * attached; attachSurface then calls loadFile, which issues loadfile using the start time in
 * loadStartMs. updateTracks, updateVideoSize and handleEndFile refresh fields from mpv, and
 * getState turns those fields into the snapshot media3 publishes after invalidateState. The player
 * is bound to the main looper, and its fields are plain, unsynchronized state.
 */
package app.module2;

import app.emby.IndexedLambda;
import app.lambdas.IndexedSupplier;
import app.metadata2.MediaUtils;
import app.player.mpv.MpvSession;
import app.settings.CompositeLambda;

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

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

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
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArrayDeque;
import timber.log.Timber;

public final class MpvBackend extends SimpleBasePlayer {

    /**
     * Built once in the static block from the int list there; getState advertises exactly this set
     * on every call.
     */
    public static final Player.Commands SUPPORTED_COMMANDS;
    public static final LinkedHashMap CONSTRAINED_OPTIONS;
    /**
     * mpv option pairs kept as a static map; nothing in this class applies them.
     */
    public static final LinkedHashMap FAST_OPTIONS;
    /**
     * Codec names whose subtitles mpv draws itself; updateTracks compares the lower-cased codec of
     * the selected subtitle track against this set.
     */
    public static final Set IMAGE_SUBTITLE_CODECS;

    public final Handler handler;
    public final MpvSession events;
    /**
     * True when MediaUtils.processTier was non-null at construction; it adds the stream, cache and
     * scale options, and it blocks degrade.
     */
    public final boolean constrained;
    public final SurfaceCallback surfaceCallback;
    /**
     * Maps an external subtitle's filename, as mpv reports it, to the id that updateTracks puts on
     * that track's Format. The TrackGroup id is not taken from this map.
     */
    public final LinkedHashMap externalFilenames;

    /**
     * Playback state number reported by getState, except that any playerError forces 1. handleSeek
     * turns 4 back into 2, and handleStop and handleEndFile reset it to 1.
     */
    public int playbackState;
    /**
     * Reason passed with playWhenReady to the state builder; handleSetPlayWhenReady always writes
     * 1.
     */
    public int playbackMode;
    /**
     * Read in milliseconds by getState and published as the item's duration in microseconds; the
     * unset marker -9223372036854775807 is passed through unchanged.
     */
    public long startPosition;
    public Tracks tracks;
    public TrackSelectionParameters trackSelectionParameters;
    public float speed;
    public float volume;
    public VideoSize videoSize;
    /**
     * Once set, getState reports state 1 with this error, and handleEndFile ignores later end-file
     * events until handleStop clears it.
     */
    public PlaybackException playerError;
    public androidx.media3.common.text.CueGroup cues;
    public boolean playWhenReady;
    public boolean loaded;
    public boolean buffering;
    /**
     * One-shot flag: updateVideoSize sets it when the first known size arrives, and getState
     * publishes it as a newly rendered first frame and then clears it.
     */
    public boolean sizeChanged;
    /**
     * Marks that a known video size has been seen, so sizeChanged is raised only once.
     */
    public boolean sizeKnown;
    /**
     * True while text subtitles are delivered as cues; false while mpv draws image subtitles
     * itself.
     */
    public boolean subtitleVisible;
    /**
     * Whether attachSurface has handed a surface to mpv; loadFile will not start a load without
     * one.
     */
    public boolean surfaceAttached;
    public boolean seeking;
    public boolean released;
    public Set disabledTrackTypes;
    /**
     * A queued load holding the source and an optional descriptor. loadFile consumes it, and
     * cancelPendingLoad drops it and closes the descriptor.
     */
    public PendingLoad pendingLoad;
    /**
     * Start offset in milliseconds for the next load; handleSeek sets it before a file is loaded.
     */
    public Long loadStartMs;
    /**
     * Target of a seek issued after load; while non-null, readPositionMs returns it instead of
     * asking mpv.
     */
    public Long pendingSeekMs;
    /**
     * loadFile appends FALSE for each load it starts; completePendingFlags flips every entry to
     * TRUE.
     */
    public final ArrayDeque pendingFlags;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    public double positionSec;
    /**
     * Last position in milliseconds, kept for readPositionMs when mpv cannot be read.
     */
    public long positionMs;
    /**
     * Whatever session.setProperties returned for the degrade step; while non-null, degrade does
     * nothing.
     */
    public Object degradeState;
    public kotlin.jvm.functions.Function0 errorSupplier;
    public kotlin.jvm.functions.Function1 errorMapper;
    public kotlin.jvm.functions.Function0 frameSource;
    public MediaItem source;
    /** Cleared by PlayerEngineSwitcher for each new item (written from that caller). */
    public boolean playbackEnded;

    static {
        // This SparseBooleanArray is filled but never read; only the Commands built below are
        // kept.
        SparseBooleanArray set = new SparseBooleanArray();
        int[] ints = {1, 2, 3, 32, 5, 4, 11, 12, 13, 16, 17, 18, 30, 29, 27, 28, 22, 24};
        int[] array = ints;
        int i = 0;
        int length = ints.length;
        while (i < length) {
            int i2 = array[i];
            i++;
            androidx.media3.common.util.Assertions.checkState(!false);
            set.append(i2, true);
        }
        Object emptyCommands = Player.Commands.EMPTY;
        androidx.media3.common.util.Assertions.checkState(!false);
        Player.Commands.Builder commandsBuilder = new Player.Commands.Builder().addAll(ints);
        SUPPORTED_COMMANDS = commandsBuilder.build();
        // Refers to the session's stream option map and is not copied.
        CONSTRAINED_OPTIONS = MpvSession.streamOptions;
        FAST_OPTIONS = kotlin.collections.MapsKt.linkedMapOf(
                new kotlin.Pair("vd-lavc-skiploopfilter", "default"),
                new kotlin.Pair("vd-lavc-fast", "no"),
                new kotlin.Pair("framedrop", "vo"),
                new kotlin.Pair("hr-seek-framedrop", "yes")
        );
        IMAGE_SUBTITLE_CODECS = kotlin.collections.ArraysKt.toSet(new String[]{"hdmv_pgs_subtitle", "dvd_subtitle", "dvb_subtitle", "pgs", "vobsub"});
    }

    /**
     * Must run on the main looper's thread: the player and its handler are both bound to that
     * looper.
     */
    public MpvBackend(Context context) {
        super(Looper.getMainLooper());
        Object defaultOptions = MpvSession.defaultOptions;
        Context applicationContext = context.getApplicationContext();
        this.events = new MpvSession(applicationContext);
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackState = 1;
        this.playbackMode = 1;
        this.startPosition = -9223372036854775807L;
        Tracks tracks = Tracks.EMPTY;
        this.tracks = tracks;
        TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
        this.trackSelectionParameters = trackSelectionParameters;
        this.speed = 1.0f;
        this.volume = 1.0f;
        this.videoSize = VideoSize.UNKNOWN;
        androidx.media3.common.text.CueGroup cueGroup = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO;
        this.cues = cueGroup;
        this.subtitleVisible = true;
        this.disabledTrackTypes = kotlin.collections.SetsKt.emptySet();
        this.pendingFlags = new ArrayDeque();
        this.errorSupplier = DefaultErrorSupplier.INSTANCE;
        this.errorMapper = new IndexedLambda(28);
        this.frameSource = new IndexedSupplier(11);
        boolean z = false;
        // Constrained mode is chosen by whether a process tier has been set.
        if (MediaUtils.processTier != null) {
            z = true;
        }
        this.constrained = z;
        Map map = kotlin.collections.MapsKt.emptyMap();
        LinkedHashMap linkedHashMap = this.events.versions;
        // A new session must not already hold a native handle; otherwise creation stops with
        // IllegalStateException.
        if (!(this.events.mpv == null)) {
            throw new IllegalStateException("Check failed.");
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int i3 = Build.VERSION.SDK_INT;
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        // Supported ABIs joined with ", " and no limit, for the creation log line only.
        String s = kotlin.collections.ArraysKt.joinToString(supportedAbis, ", ", "", "", -1, "...", null);
        StringBuilder sb = new StringBuilder();
        sb.append("create device=");
        sb.append(manufacturer);
        sb.append("/");
        sb.append(model);
        sb.append(" sdk=");
        sb.append(i3);
        sb.append(" abi=");
        sb.append(s);
        sb.append(" smoothFirst=");
        sb.append(false);
        sb.append(" constrained=");
        sb.append(this.constrained);
        this.events.log(sb.toString());
        MPVLib companion = MPVLib.Companion.create(applicationContext);
        // A null handle means native creation failed; nothing has been registered yet, so the
        // exception leaves nothing behind.
        if (companion == null) {
            throw new IllegalStateException("mpv_create failed");
        }
        this.events.mpv = companion;
        // The session is registered as both log and event observer before init, so it sees output
        // from initialization itself.
        companion.addLogObserver(this.events);
        companion.addObserver(this.events);
        try {
            // Layers the maps with plus, so for a repeated key the later map wins: defaults, then
            // stream options, then cache options. When not constrained the two extra maps are
            // empty, so the defaults apply alone.
            Set entrySet = kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.plus(MpvSession.defaultOptions, this.constrained ? MpvSession.streamOptions : map), this.constrained ? MpvSession.cacheOptions : map).entrySet();
            for (Object obj : entrySet) {
                Map.Entry entry = (Map.Entry) obj;
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                int result = companion.setOptionString(str, str2);
                this.events.log("option " + str + "=" + str2 + " result=" + result);
                // A negative result counts as a failed option and aborts construction; the catch
                // below destroys the session before rethrowing.
                if (result < 0) {
                    throw new IllegalStateException(("Unsupported mpv option " + str + " (" + result + ")").toString());
                }
            }
            if (this.constrained) {
                // Scale options are optional: each result is logged, and failures are not checked.
                for (Object obj2 : MpvSession.scaleOptions.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) obj2;
                    String str3 = (String) entry2.getKey();
                    String str4 = (String) entry2.getValue();
                    int option = companion.setOptionString(str3, str4);
                    this.events.log("option(optional) " + str3 + "=" + str4 + " result=" + option);
                }
            }

            // Options must all be set before init; after it the code switches to runtime
            // properties.
            companion.init();

            String str5;
            MPVLib companion2 = this.events.mpv;
            String str6 = "未报告";
            // If the handle is gone or the property is missing, the fixed placeholder text is
            // stored instead of the version.
            if (companion2 == null || (str5 = companion2.getPropertyString("mpv-version")) == null) {
                str5 = "未报告";
            }
            linkedHashMap.put("mpv", str5);
            MPVLib mpvLib = this.events.mpv;
            if (mpvLib != null) {
                String propertyString = mpvLib.getPropertyString("ffmpeg-version");
                if (propertyString != null) {
                    str6 = propertyString;
                }
            }
            linkedHashMap.put("FFmpeg", str6);
            linkedHashMap.put("libplacebo", "未报告（等待 gpu-next 初始化日志）");
            Set entrySet2 = linkedHashMap.entrySet();
            String str9 = "initialized " + kotlin.collections.CollectionsKt.joinToString((Iterable) entrySet2, ", ", "", "", -1, "...", null);
            this.events.log(str9);
        } catch (Exception e) {
            this.events.destroy();
            throw e;
        }

        MpvSession backend = this.events;
        StatusReporter statusReporter = new StatusReporter(this, 0);
        // Callbacks are installed only after init succeeded, so a failed construction never leaves
        // them pointing at this player.
        backend.onEvent = statusReporter;
        MpvSession backend2 = this.events;
        StatusReporter statusReporter2 = new StatusReporter(this, 1);
        backend2.onVoError = statusReporter2;
        MpvSession backend3 = this.events;
        CompositeLambda compositeLambda = new CompositeLambda(16, this);
        backend3.propertyListener = compositeLambda;
        // Each observation is requested only while the handle exists; the number is the format
        // argument passed to observeProperty.
        MPVLib mpvLib = this.events.mpv;
        if (mpvLib != null) {
            mpvLib.observeProperty("paused-for-cache", 3);
        }
        MPVLib mpvLib2 = this.events.mpv;
        if (mpvLib2 != null) {
            mpvLib2.observeProperty("eof-reached", 3);
        }
        MPVLib mpvLib3 = this.events.mpv;
        if (mpvLib3 != null) {
            mpvLib3.observeProperty("duration", 5);
        }
        MPVLib mpvLib4 = this.events.mpv;
        if (mpvLib4 != null) {
            mpvLib4.observeProperty("track-list", 0);
        }
        MPVLib mpvLib5 = this.events.mpv;
        if (mpvLib5 != null) {
            mpvLib5.observeProperty("sub-text", 1);
        }
        MPVLib mpvLib6 = this.events.mpv;
        if (mpvLib6 != null) {
            mpvLib6.observeProperty("demuxer-cache-time", 5);
        }
        MPVLib mpvLib7 = this.events.mpv;
        if (mpvLib7 != null) {
            mpvLib7.observeProperty("video-params/dw", 4);
        }
        MPVLib mpvLib8 = this.events.mpv;
        if (mpvLib8 != null) {
            mpvLib8.observeProperty("video-params/dh", 4);
        }
        // mpv's own subtitle drawing starts off and automatic subtitle loading is disabled;
        // updateTracks switches drawing on only for image subtitle codecs.
        this.events.setProperty("sub-visibility", "no");
        this.events.setProperty("sub-auto", "no");
        Timber.Forest logger = Timber.Forest;
        logger.tag("MpvBackend");
        logger.i("[MpvBackend] event=CREATE constrained=%s", this.constrained);
        this.externalFilenames = new LinkedHashMap();
        // Created last, after the handle and all callbacks are in place.
        this.surfaceCallback = new SurfaceCallback(this);
    }

    @Override
    public final SimpleBasePlayer.State getState() {
        // Builds a fresh snapshot from the fields on each call; SimpleBasePlayer calls this after
        // invalidateState.
        SimpleBasePlayer.State.Builder playerStateBuilder = new SimpleBasePlayer.State.Builder();
        playerStateBuilder.setAvailableCommands(SUPPORTED_COMMANDS);
        boolean z = this.playWhenReady;
        int j = this.playbackMode;
        playerStateBuilder.setPlayWhenReady(z, j);
        PlaybackException playerError = this.playerError;
        int i;
        // An error overrides the stored state, so a failed item reads as state 1 even if
        // playbackState says otherwise.
        if (playerError != null) {
            i = 1;
        } else {
            i = this.playbackState;
        }
        playerStateBuilder.setPlaybackState(i);
        playerStateBuilder.setPlayerError(playerError);
        // Reports loading exactly while the state is 2.
        playerStateBuilder.setIsLoading(this.playbackState == 2);
        playerStateBuilder.setPlaybackParameters(new PlaybackParameters(this.speed));
        playerStateBuilder.setTrackSelectionParameters(this.trackSelectionParameters);
        playerStateBuilder.setVideoSize(this.videoSize);
        playerStateBuilder.setCurrentCues(this.cues);
        playerStateBuilder.setVolume(this.volume);
        playerStateBuilder.setNewlyRenderedFirstFrame(this.sizeChanged);
        playerStateBuilder.setSeekBackIncrementMs(10000L);
        playerStateBuilder.setSeekForwardIncrementMs(10000L);
        // Cleared right after it is copied, so a first frame is announced in only one snapshot.
        this.sizeChanged = false;
        MediaItem mediaItem = this.source;
        // Without a source the playlist is left empty, so no duration, position or tracks are
        // published.
        if (mediaItem != null) {
            String str = mediaItem.mediaId;
            // An empty media id is replaced by the fixed uid "mpv".
            if (str.length() == 0) {
                str = "mpv";
            }
            SimpleBasePlayer.MediaItemData.Builder mediaItemDataBuilder = new SimpleBasePlayer.MediaItemData.Builder(str);
            mediaItemDataBuilder.setMediaItem(mediaItem);
            mediaItemDataBuilder.setTracks(this.tracks);
            // Seeking is offered only once mpv has loaded the file.
            mediaItemDataBuilder.setIsSeekable(this.loaded);
            long j2 = this.startPosition;
            // Converts milliseconds to microseconds, for example 5000 to 5000000, and leaves the
            // unset marker alone; the check below rejects any other negative value.
            if (j2 != -9223372036854775807L) {
                j2 = j2 * 1000;
            }
            androidx.media3.common.util.Assertions.checkArgument(!(j2 != -9223372036854775807L && j2 < 0L));
            mediaItemDataBuilder.setDurationUs(j2);
            playerStateBuilder.setPlaylist(kotlin.collections.CollectionsKt.listOf(mediaItemDataBuilder.build()));
            BufferedDurationSupplier bufferedDurationSupplier = new BufferedDurationSupplier(this, 0);
            // Position and buffered position are given as suppliers, so they are read when media3
            // asks, not at snapshot time.
            playerStateBuilder.setContentPositionMs(bufferedDurationSupplier::get);
            playerStateBuilder.setContentBufferedPositionMs(new BufferedDurationSupplier(this, 1)::get);
        }
        return playerStateBuilder.build();
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleClearVideoOutput(Object videoOutput) {
        // Removes the callback and detaches whatever surface is attached, whatever output is
        // passed in.
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this.surfaceCallback);
        }
        this.surfaceHolder = null;
        detachSurface();
        return com.google.common.util.concurrent.Futures.immediateVoidFuture();
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handlePrepare() {
        // Nothing to prepare: the load itself is started by loadFile once a pending load and a
        // surface both exist.
        com.google.common.util.concurrent.ListenableFuture result = com.google.common.util.concurrent.Futures.immediateVoidFuture();
        return result;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleSeek(int i, long j, int i2) {
        long j2 = j;
        // The unset marker and any negative position both become 0; the first test is already
        // covered by the second, because the marker is negative.
        if (j == -9223372036854775807L) {
            j2 = 0;
        }
        if (j < 0) {
            j2 = 0;
        }
        boolean z = this.loaded;
        MpvSession mpvBackend = this.events;
        // Before load there is nothing to seek, so the target becomes the start offset. For
        // example, 90500 ms is sent to mpv as start "90.500" and kept for the next loadFile.
        if (!z) {
            this.positionMs = j2;
            this.loadStartMs = j2;
            String value = String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(j2 / 1000.0)}, 1));
            mpvBackend.setProperty("start", value);
        } else {
            // Held as the reported position until something clears it, so the UI does not jump
            // back while mpv is still seeking.
            this.pendingSeekMs = j2;
            this.seeking = false;
            // A seek away from state 4 returns the player to state 2.
            if (this.playbackState == 4) {
                this.playbackState = 2;
            }
            String value = String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(j2 / 1000.0)}, 1));
            // Seeks to the same seconds string using absolute+keyframes mode.
            mpvBackend.command("seek", value, "absolute+keyframes");
        }
        return com.google.common.util.concurrent.Futures.immediateVoidFuture();
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleSetPlayWhenReady(boolean z) {
        // mpv's pause is the inverse of playWhenReady; with no handle only the field changes.
        this.playWhenReady = z;
        this.playbackMode = 1;
        boolean z2;
        if (z) {
            z2 = false;
        } else {
            z2 = true;
        }
        MpvSession mpvBackend = this.events;
        MPVLib mPVLib = mpvBackend.mpv;
        if (mPVLib != null) {
            mPVLib.setPropertyBoolean("pause", z2);
        }
        com.google.common.util.concurrent.ListenableFuture result = com.google.common.util.concurrent.Futures.immediateVoidFuture();
        return result;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        // Only speed is passed to mpv; pitch from the parameters is ignored.
        double d = playbackParameters.speed;
        this.speed = (float) d;
        MPVLib mPVLib = this.events.mpv;
        if (mPVLib != null) {
            mPVLib.setPropertyDouble("speed", d);
        }
        com.google.common.util.concurrent.ListenableFuture result = com.google.common.util.concurrent.Futures.immediateVoidFuture();
        return result;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleSetTrackSelectionParameters(TrackSelectionParameters trackSelectionParameters) {
        this.trackSelectionParameters = trackSelectionParameters;
        // Has no effect on mpv until a file is loaded; the parameters are kept for a later
        // applyTrackSelection call.
        applyTrackSelection();
        return com.google.common.util.concurrent.Futures.immediateVoidFuture();
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleSetVideoOutput(Object obj) {
        // The previous holder and surface are always released before the new output is looked at,
        // even when it is the same object.
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this.surfaceCallback);
        }
        this.surfaceHolder = null;
        detachSurface();
        if (obj instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) obj).getHolder();
            attachSurfaceHolder(holder);
        } else if (obj instanceof SurfaceHolder) {
            attachSurfaceHolder((SurfaceHolder) obj);
        } else if (obj instanceof Surface) {
            // A bare Surface has no known size, so 0x0 is passed and attachSurface clamps it to
            // 1x1.
            attachSurface((Surface) obj, 0, 0);
        } else {
            Timber.Forest logger = Timber.Forest;
            logger.tag("MpvBackend");
            logger.w("[MpvBackend] unsupported video output %s", obj.getClass().getSimpleName());
        }
        return com.google.common.util.concurrent.Futures.immediateVoidFuture();
    }

    /**
     * Written from the reads of released: the player lets go of its
     * surface and the mpv handle once; queued loads and surface attaches are refused afterwards.
     */
    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleRelease() {
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this.surfaceCallback);
        }
        this.surfaceHolder = null;
        // The surface is detached while the handle still exists, because detachSurface uses it;
        // the session is destroyed last.
        detachSurface();
        // Closes any descriptor of a load that never started.
        cancelPendingLoad("release");
        this.released = true;
        this.events.destroy();
        return com.google.common.util.concurrent.Futures.immediateVoidFuture();
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleSetVolume(float f) {
        // Clamped to 0..1 and scaled to mpv's percent scale: 0.35 becomes 35.0, and 1.4 becomes
        // 1.0 and so 100.0.
        this.volume = kotlin.ranges.RangesKt.coerceIn(f, 0.0f, 1.0f);
        double volumePercent = (double) this.volume * 100.0d;
        MPVLib mPVLib = this.events.mpv;
        if (mPVLib != null) {
            mPVLib.setPropertyDouble("volume", volumePercent);
        }
        return com.google.common.util.concurrent.Futures.immediateVoidFuture();
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture handleStop() {
        String cancelReason = "stop";
        // A queued load is dropped first so a later surface attach cannot start it.
        cancelPendingLoad(cancelReason);
        completePendingFlags();
        MpvSession mpvBackend = this.events;
        if (mpvBackend.mpv != null) {
            mpvBackend.command("stop");
        }
        // Resets everything a new item would need afresh, including the error, so getState stops
        // reporting the old failure.
        this.playbackState = 1;
        this.playerError = null;
        this.loaded = false;
        this.pendingSeekMs = null;
        Tracks tracks = Tracks.EMPTY;
        this.tracks = tracks;
        androidx.media3.common.text.CueGroup cueGroup = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO;
        this.cues = cueGroup;
        this.source = null;
        this.startPosition = -9223372036854775807L;
        this.videoSize = VideoSize.UNKNOWN;
        com.google.common.util.concurrent.ListenableFuture result = com.google.common.util.concurrent.Futures.immediateVoidFuture();
        return result;
    }

    /**
     * Translates media3 track selection into mpv's vid, aid and sid properties. Disabled types
     * become "no". An override picks a numeric mpv id. A type that was disabled on the previous
     * call and has no override goes back to "auto". Anything else is left alone.
     */
    public final void applyTrackSelection() {
        // Before load there are no mpv tracks, so the parameters simply wait in their field.
        if (!this.loaded) {
            return;
        }
        TrackSelectionParameters trackSelectionParameters = this.trackSelectionParameters;
        // Video, audio and text, in this order.
        int[] trackTypes = {2, 1, 3};
        for (int index = 0; index < 3; index++) {
            int type = trackTypes[index];
            String selectedValue = null;
            String control = type == 1 ? "aid" : type == 2 ? "vid" : type == 3 ? "sid" : null;
            if (control == null) {
                continue;
            }
            boolean wouldDisable = trackSelectionParameters.disabledTrackTypes.contains(type);
            Iterable override = trackSelectionParameters.overrides.values();
            Iterator overrideIterator = override.iterator();
            Object match;
            // Picks the first override whose group matches the type and whose id contains "mpv:";
            // matches without that marker are skipped, and if none qualifies match ends as null.
            while (true) {
                if (!overrideIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = overrideIterator.next();
                TrackGroup group = ((TrackSelectionOverride) match).mediaTrackGroup;
                if (group.type != type) {
                    continue;
                }
                String id = group.id;
                if (kotlin.text.StringsKt.contains(id, "mpv:", false)) {
                    break;
                }
            }
            TrackSelectionOverride matchedOverride = (TrackSelectionOverride) match;
            if (wouldDisable) {
                selectedValue = "no";
            } else if (matchedOverride != null) {
                String id = matchedOverride.mediaTrackGroup.id;
                Integer trackId = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfterLast(id, ':', id));
                if (trackId != null) {
                    selectedValue = trackId.toString();
                }
            } else if (this.disabledTrackTypes.contains(type)) {
                selectedValue = "auto";
            }
            if (selectedValue != null) {
                MpvSession mpvBackend = this.events;
                // The property is written only when mpv's current value differs, which avoids
                // repeated switches and log lines.
                if (!Objects.equals(mpvBackend.getString(control), selectedValue)) {
                    mpvBackend.setProperty(control, selectedValue);
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("MpvBackend");
                    logger.i("[MpvTrack] event=SELECT %s=%s", control, selectedValue);
                }
                // Turning text subtitles off also clears cues already on screen.
                if (type == 3 && selectedValue.equals("no")) {
                    androidx.media3.common.text.CueGroup cueGroup = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO;
                    this.cues = cueGroup;
                }
            }
        }
        // Saved for the next call, which compares against it to detect re-enabling.
        com.google.common.collect.ImmutableSet collectionElses = trackSelectionParameters.disabledTrackTypes;
        this.disabledTrackTypes = kotlin.collections.CollectionsKt.toSet(collectionElses);
    }

    /**
     * The callback is registered first so later surface changes reach this player. The surface is
     * attached at once only if the holder already has a valid one, sized by its frame.
     */
    public final void attachSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        surfaceHolder.addCallback(this.surfaceCallback);
        Surface surface = surfaceHolder.getSurface();
        if (surface != null && surface.isValid()) {
            Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
            attachSurface(surface, surfaceFrame.width(), surfaceFrame.height());
        }
    }

    public final void attachSurface(Surface surface, int width, int height) {
        // After release, or for a surface that is not valid, nothing is attached.
        if (this.released || !surface.isValid()) {
            return;
        }
        // Attaching the same surface again does nothing, so repeated callbacks do not restart the
        // load path.
        if (this.surfaceAttached && this.surface == surface) {
            return;
        }
        if (this.surfaceAttached) {
            detachSurface();
        }
        this.surface = surface;
        int width2 = width;
        width = width2;
        // Both dimensions are clamped to at least 1, so 0x0 is sent as "1x1".
        if (width2 < 1) {
            width = 1;
        }
        int width3 = height;
        height = width3;
        if (width3 < 1) {
            height = 1;
        }
        MpvSession events = this.events;
        // The native attach happens only once per attached period; the flag is true only if a
        // handle existed to receive it.
        if (!events.attached) {
            MPVLib mPVLib = events.mpv;
            if (mPVLib != null) {
                mPVLib.attachSurface(surface);
            }
            events.attached = events.mpv != null;
        }
        MPVLib mPVLib2 = events.mpv;
        if (mPVLib2 != null) {
            mPVLib2.setPropertyString("android-surface-size", width + "x" + height);
        }
        MPVLib mPVLib3 = events.mpv;
        if (mPVLib3 != null) {
            // Video output is turned on only now that a surface exists; detachSurface sets it back
            // to "null".
            mPVLib3.setPropertyString("vo", "gpu-next");
        }
        MPVLib mPVLib4 = events.mpv;
        if (mPVLib4 != null) {
            mPVLib4.setPropertyString("force-window", "yes");
        }
        events.log("surface attached " + width + "x" + height);
        this.surfaceAttached = true;
        // A load that was queued while no surface existed starts here.
        loadFile();
    }

    /**
     * Returns, in order: a pending seek target, a fresh time-pos reading once loaded, or the last
     * cached value. For example, 12.3456 s becomes 12345 ms, and a negative reading is stored as
     * 0.
     */
    public final long readPositionMs() {
        if (this.pendingSeekMs != null) {
            return pendingSeekMs.longValue();
        }
        if (this.loaded && !this.released) {
            // If time-pos cannot be read, the cached positionMs is returned unchanged.
            Number position = this.events.getDouble("time-pos");
            if (position != null) {
                double posValue = position.doubleValue();
                long posLong = (long) (posValue * 1000);
                this.positionMs = posLong < 0 ? 0 : posLong;
            }
        }
        return positionMs;
    }

    /**
     * Applies the downscale options at most once per player, never in constrained mode, and only
     * while a handle exists. Returns true only when it made that change; every other call just
     * logs and returns false.
     */
    public final boolean degrade(String reason) {
        // Throws if called off the player's application thread.
        verifyApplicationThread();
        boolean constrained = this.constrained;
        if (!constrained && this.degradeState == null) {
            MpvSession events = this.events;
            if (events.mpv != null) {
                Map downscaleOptions = MpvSession.downscaleOptions;
                this.degradeState = events.setProperties("degrade:" + reason, downscaleOptions);
                Timber.Forest logger = Timber.Forest;
                logger.tag("MpvBackend");
                logger.i("[MpvBackend] event=DEGRADE reason=%s changed=true", reason);
                return true;
            }
        }
        Timber.Forest logger = Timber.Forest;
        logger.tag("MpvBackend");
        logger.i("[MpvBackend] event=DEGRADE reason=%s changed=false constrained=%s", reason, constrained);
        return false;
    }

    /**
     * Does nothing unless attachSurface succeeded earlier. Output is switched off and the window
     * forced off before the native detach.
     */
    public final void detachSurface() {
        if (!this.surfaceAttached) {
            return;
        }
        MpvSession events = this.events;
        MPVLib mPVLib = events.mpv;
        if (mPVLib != null) {
            mPVLib.setPropertyString("force-window", "no");
        }
        MPVLib mPVLib2 = events.mpv;
        if (mPVLib2 != null) {
            mPVLib2.setPropertyString("vo", "null");
        }
        if (events.attached) {
            MPVLib mPVLib3 = events.mpv;
            if (mPVLib3 != null) {
                mPVLib3.detachSurface();
            }
        }
        // Cleared even when there was no handle, so the next attachSurface attaches the native
        // surface again.
        events.attached = false;
        events.log("surface detached; paused=false");
        this.surfaceAttached = false;
        this.surface = null;
    }

    /**
     * Written from PlayerEngineSwitcher, which calls it before each use of the player: the native
     * handle is made in the constructor, so this only checks that it is still there.
     */
    public final void ensureInitialized() {
        if (this.events.mpv == null) {
            throw new IllegalStateException("mpv handle released");
        }
    }

    /**
     * Written from its caller (DispatchRunnable kind 8, the frame-drop sample): whether mpv can be read now, a file
     * loaded and the player not released (the guard readPositionMs uses).
     */
    public final boolean isUsable() {
        return this.loaded && !this.released;
    }

    /**
     * Written from PlayerEngineSwitcher: publishes the fields it changed to the player's listeners.
     */
    public final void dispatchStateChanged() {
        invalidateState();
    }

    /**
     * The field is cleared before the close, so even a failed close cannot leave the load queued;
     * close errors are only logged.
     */
    public final void cancelPendingLoad(String str) {
        PendingLoad pendingLoad = this.pendingLoad;
        if (pendingLoad == null) {
            return;
        }
        this.pendingLoad = null;
        Throwable closeError = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = pendingLoad.fd;
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        } catch (Throwable e) {
            closeError = e;
        }
        if (closeError != null) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("MpvBackend");
            logger.w(closeError, "[MpvBackend] event=PENDING_FD_CLOSE_FAILED reason=%s", str);
        }
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("MpvBackend");
        logger2.i("[MpvBackend] event=LOAD_CANCELLED reason=%s", str);
    }

    /**
     * Turns an mpv end-file into a PlaybackException. Only the first one is kept until handleStop
     * clears the error.
     */
    public final void handleEndFile(String reason) {
        if (this.playerError != null) {
            return;
        }
        Throwable cause = (Throwable) this.errorSupplier.invoke();
        int code;
        // Video output init failing with no recorded cause gets its own code, 4001.
        if (cause == null && reason.equals("vo_init")) {
            code = 4001;
        } else {
            boolean loadedState = this.loaded;
            // The cause chain, at most 8 deep.
            List causes = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.generateSequence(cause, new IndexedLambda(27)), 8));

            boolean httpError = false;
            for (Object item : causes) {
                if (item instanceof androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException) {
                    httpError = true;
                    break;
                }
            }

            boolean timeoutError = false;
            for (Object item : causes) {
                // A SocketTimeoutException is also an IOException; because the timeout flag is
                // tested first, such a chain yields 2002, not 2001.
                if (item instanceof SocketTimeoutException) {
                    timeoutError = true;
                    break;
                }
            }

            boolean ioError = false;
            for (Object item : causes) {
                if (item instanceof IOException) {
                    ioError = true;
                    break;
                }
            }

            // Precedence: an InvalidResponseCodeException anywhere in the chain, then a timeout, then any IO failure, then
            // any other cause. Without a cause, the code depends on whether the file had loaded.
            if (httpError) {
                code = 2004;
            } else if (timeoutError) {
                code = 2002;
            } else if (ioError) {
                code = 2001;
            } else if (cause != null) {
                code = 2000;
            } else if (loadedState) {
                code = 4003;
            } else {
                code = 3003;
            }
        }

        PlaybackException error = new PlaybackException("mpv end-file (loaded=" + this.loaded + " reason=" + reason + ")", cause, code);
        Timber.Forest logger = Timber.Forest;
        logger.tag("MpvBackend");
        String causeClass = cause != null ? cause.getClass().getSimpleName() : "none";
        logger.w("[MpvBackend] event=END_FILE reason=%s loaded=%s code=%d cause=%s", reason, this.loaded, code, causeClass);
        // The file counts as no longer loaded, so the position falls back to the cached value and
        // seeking is no longer offered.
        this.playerError = error;
        this.playbackState = 1;
        this.loaded = false;
        this.pendingSeekMs = null;
        invalidateState();
    }

    /**
     * Rebuilds tracks from mpv's track-list, one single-track group per usable entry. It also
     * switches subtitle drawing between mpv and cues to match the selected subtitle codec.
     */
    public final void updateTracks() {
        MpvSession events = this.events;

        Integer trackCount = events.getInt("track-list/count");
        int count = trackCount != null ? trackCount : 0;
        ArrayList tracksList = new ArrayList(count);

        for (int i = 0; i < count; i++) {
            String key = "track-list/" + i;
            String typeLabel = events.getString(key + "/type");
            // Entries without a type or id are skipped, as are types other than video, audio and
            // sub.
            if (typeLabel == null) continue;

            Integer trackId = events.getInt(key + "/id");
            if (trackId == null) continue;

            int id = trackId.intValue();

            int rendererType;
            if (typeLabel.equals("video")) {
                rendererType = 2;
            } else if (typeLabel.equals("audio")) {
                rendererType = 1;
            } else if (typeLabel.equals("sub")) {
                rendererType = 3;
            } else {
                continue;
            }

            // Cover art is reported as a video track.
            if (rendererType == 2 && Objects.equals(events.getBoolean(key + "/albumart"), Boolean.TRUE)) { continue; }

            Boolean ext = events.getBoolean(key + "/external");
            boolean external = Objects.equals(ext, Boolean.TRUE);
            String codecRaw = events.getString(key + "/codec");
            // For example, external subtitle 3 gets "EXT:mpv:sub:3" and an embedded audio track 2
            // gets "mpv:audio:2"; applyTrackSelection later parses the number back out of this id.
            String claimedId = (external ? "EXT:" : "") + "mpv:" + typeLabel + ":" + id;

            String externalName = external ? events.getString(key + "/external-filename") : null;
            // The Format id comes from externalFilenames when the filename is mapped; the
            // TrackGroup id below always stays claimedId.
            String externalClaimedId = (externalName != null ? (String) externalFilenames.get(externalName) : null) != null
                    ? (String) externalFilenames.get(externalName)
                    : claimedId;

            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setId(externalClaimedId);

            String normalized = codecRaw != null ? codecRaw.toLowerCase(Locale.ROOT) : null;
            String mime;
            if (normalized == null) {
                mime = null;
            } else {
                // Matched on the lower-cased codec. An empty codec gives no MIME type. Unknown
                // codecs fall back to type plus the raw codec, so "dvb_subtitle" becomes
                // "sub/x-mpv-dvb_subtitle".
                switch (normalized) {
                    case "dts":
                        mime = "audio/vnd.dts";
                        break;
                    case "dvd_subtitle":
                        mime = "application/vobsub";
                        break;
                    case "srt":
                    case "subrip":
                        mime = "application/x-subrip";
                        break;
                    case "pcm_s16le":
                    case "pcm_s24le":
                    case "pcm_s32le":
                        mime = "audio/raw";
                        break;
                    case "h265":
                    case "hevc":
                        mime = "video/hevc";
                        break;
                    case "mlp":
                    case "truehd":
                        mime = "audio/true-hd";
                        break;
                    case "vp9":
                        mime = "video/x-vnd.on2.vp9";
                        break;
                    case "mp3":
                        mime = "audio/mpeg";
                        break;
                    case "av1":
                        mime = "video/av01";
                        break;
                    case "ssa":
                    case "ass":
                        mime = "text/x-ssa";
                        break;
                    case "webvtt":
                        mime = "text/vtt";
                        break;
                    case "":
                        mime = null;
                        break;
                    case "opus":
                        mime = "audio/opus";
                        break;
                    case "vorbis":
                        mime = "audio/vorbis";
                        break;
                    case "hdmv_pgs_subtitle":
                        mime = "application/pgs";
                        break;
                    case "eac3":
                        mime = "audio/eac3";
                        break;
                    case "flac":
                        mime = "audio/flac";
                        break;
                    case "aac":
                        mime = "audio/mp4a-latm";
                        break;
                    case "mov_text":
                        mime = "application/x-quicktime-tx3g";
                        break;
                    case "ac3":
                        mime = "audio/ac3";
                        break;
                    case "mpeg2video":
                        mime = "video/mpeg2";
                        break;
                    case "h264":
                        mime = "video/avc";
                        break;
                    default:
                        mime = typeLabel + "/x-mpv-" + codecRaw;
                        break;
                }
            }
            formatBuilder.setSampleMimeType(mime);
            formatBuilder.setCodecs(codecRaw);
            formatBuilder.setLanguage(events.getString(key + "/lang"));
            formatBuilder.setLabel(events.getString(key + "/title"));

            if (rendererType == 2) {
                Integer w = events.getInt(key + "/demux-w");
                // Missing demuxer values are set to -1 rather than left out.
                formatBuilder.setWidth(w != null ? w.intValue() : -1);
                Integer h = events.getInt(key + "/demux-h");
                formatBuilder.setHeight(h != null ? h.intValue() : -1);
                Number fps = events.getDouble(key + "/demux-fps");
                if (fps != null) {
                    formatBuilder.setFrameRate((float) fps.doubleValue());
                }
            }

            if (rendererType == 1) {
                Integer channels = events.getInt(key + "/demux-channel-count");
                formatBuilder.setChannelCount(channels != null ? channels.intValue() : -1);
                Integer sampleRate = events.getInt(key + "/demux-samplerate");
                formatBuilder.setSampleRate(sampleRate != null ? sampleRate.intValue() : -1);
            }

            if (Objects.equals(events.getBoolean(key + "/default"), Boolean.TRUE)) {
                formatBuilder.setSelectionFlags(1);
            }

            Format format = formatBuilder.build();
            boolean selected = Objects.equals(events.getBoolean(key + "/selected"), Boolean.TRUE);

            TrackGroup trackGroup = new TrackGroup(claimedId, format);
            // Each group holds one non-adaptive track with support value 4; its selected flag
            // mirrors mpv's selected property.
            Tracks.Group tracksGroup = new Tracks.Group(trackGroup, false, new int[]{4}, new boolean[]{selected});
            tracksList.add(tracksGroup);

            if (rendererType == 3 && selected) {
                String normFormat = codecRaw != null ? codecRaw.toLowerCase(Locale.ROOT) : null;
                // Image subtitles are drawn by mpv itself, text subtitles are delivered as cues.
                boolean showMpv = IMAGE_SUBTITLE_CODECS.contains(normFormat);
                boolean showText = !showMpv;

                // Only a change between image and text mode touches mpv, so selecting another
                // subtitle of the same kind changes nothing here.
                if (showText != this.subtitleVisible) {
                    this.subtitleVisible = showText;
                    events.setProperty("sub-visibility", showMpv ? "yes" : "no");
                    // When mpv takes over drawing, old cues are dropped so text is not shown
                    // twice.
                    if (showMpv) {
                        androidx.media3.common.text.CueGroup empty = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO;
                        this.cues = empty;
                    }

                    Timber.Forest log = Timber.Forest;
                    log.tag("MpvBackend");
                    String mode = showMpv ? "MPV_IMAGE" : "CUE_TEXT";
                    log.i("[MpvTrack] event=SUB_RENDER mode=%s", mode);
                }
            }
        }

        // Replaces the whole set; entries skipped above simply vanish from it.
        this.tracks = new Tracks(tracksList);
    }

    /**
     * Starts the queued load only when a pending load, an attached surface and an unreleased
     * player are all present; otherwise it returns and the load stays queued.
     */
    public final void loadFile() {
        try {
            PendingLoad pendingLoad = this.pendingLoad;
            if (pendingLoad == null) {
                return;
            }
            if (!this.surfaceAttached) {
                return;
            }
            if (this.released) {
                return;
            }
            // Consumed before any mpv call, so a failure below cannot start the same load twice.
            this.pendingLoad = null;
            this.pendingFlags.addLast(Boolean.FALSE);
            String source = pendingLoad.source;
            ParcelFileDescriptor fd = pendingLoad.fd;
            Long startMs = this.loadStartMs;
            Double start = startMs != null ? Double.valueOf(startMs.longValue() / 1000.0) : null;
            boolean startPaused = !this.playWhenReady;
            MpvSession backend = this.events;
            MPVLib mpv = backend.mpv;
            if (mpv == null) {
                throw new IllegalStateException("Required value was null.");
            }
            String startValue;
            if (start != null) {
                startValue = String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{start.doubleValue()}, 1));
            } else {
                startValue = "none";
            }
            // The start offset, for example 90500 ms as "90.500", or "none" when unset, must be
            // set before loadfile so the new file begins there.
            mpv.setPropertyString("start", startValue);
            MPVLib mpvLib = backend.mpv;
            if (mpvLib == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // The current file is stopped and the header fields are cleared before the new source
            // replaces it.
            mpvLib.command(new String[]{"stop"});
            mpvLib.setPropertyString("http-header-fields", "");
            ParcelFileDescriptor oldFd = backend.logPipe;
            // The descriptor kept for the previous load is closed before the new one is stored in
            // the same field.
            if (oldFd != null) { oldFd.close(); }

            backend.logPipe = fd;
            backend.lastFrames = -1;
            SystemClock.elapsedRealtime();
            mpvLib.command(new String[]{"loadfile", source, "replace"});
            // Pause follows playWhenReady as it is right now, not as it was when the load was
            // queued.
            mpvLib.setPropertyBoolean("pause", startPaused);
            String sourceKind = fd != null ? "document-fd"
                    : kotlin.text.StringsKt.startsWith(source, "http://127.0.0.1", false) ? "loopback-proxy"
                    : !kotlin.text.StringsKt.contains(source, "://", false) ? "local-file" : "public-http";
            backend.log("load sourceKind=" + sourceKind + " hwdec=no startPaused=" + startPaused);

            Timber.Forest logger = Timber.Forest;
            logger.tag("MpvBackend");
            Long loadStart = this.loadStartMs;
            logger.i("[MpvBackend] event=LOAD_STARTED surfaceAttached=%s startMs=%s playWhenReady=%s",
                    this.surfaceAttached, loadStart != null ? loadStart.longValue() : 0L, this.playWhenReady);
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from closing the old descriptor, leaves
            // here unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks each flag in the deque TRUE in place; the entries stay in the deque.
     */
    public final void completePendingFlags() {
        ArrayDeque flags = this.pendingFlags;
        int n = flags.size();
        for (int i = 0; i < n; i++) {
            flags.set(i, Boolean.TRUE);
        }
    }

    public final void updateVideoSize() {
        int width = 0;
        int height = 0;
        MpvSession events = this.events;
        Integer dw = events.getInt("video-params/dw");
        int w = dw != null ? dw : width;

        Integer dh = events.getInt("video-params/dh");
        int h = dh != null ? dh : height;
        // A size is known only when both display dimensions are positive; a missing or zero value
        // gives VideoSize.UNKNOWN.
        VideoSize size = w > 0 && h > 0 ? new VideoSize(w, h) : VideoSize.UNKNOWN;

        this.videoSize = size;
        // The size field always updates, but sizeChanged is raised only for the first known size,
        // because sizeKnown is not cleared by any method here.
        if (size.equals(VideoSize.UNKNOWN) || this.sizeKnown) {
            return;
        }
        this.sizeKnown = true;
        this.sizeChanged = true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
