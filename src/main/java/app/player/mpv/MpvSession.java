/*
 * Wraps one MPVLib instance for a player. It forwards property reads, writes and commands,
 * receives mpv's log and event callbacks, and keeps a bounded, redacted in-memory log. While mpv
 * is null, every accessor returns null, an empty map, or does nothing, so calls before attach or
 * after destroy are harmless. Events and property changes go out through the replaceable callback
 * fields. Native log lines are scanned for the libplacebo version and for an OpenGL version error
 * that is reported through onVoError. The static option maps are ordered (linkedMapOf), so they
 * apply their keys in insertion order.
 */
package app.player.mpv;

import app.settings.TargetTask;

import kotlin.Result;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import kotlin.LazyKt;

import dev.jdtech.mpv.MPVLib;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.emby.SwitchSupplier;

import kotlin.collections.MapsKt;
import kotlin.collections.ArrayDeque;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.encoding.XmlParserAndRedaction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.module.ModuleDefinitions;
import app.module2.KoinModuleFactory;

public final class MpvSession implements MPVLib.LogObserver, MPVLib.EventObserver {
    /**
     * A null value means no native instance. destroy sets it to null before tearing the native
     * side down.
     */
    public MPVLib mpv;
    public ParcelFileDescriptor logPipe;
    public boolean attached;
    public int lastDecoderDrops;
    public int lastOutputDrops;
    public int lastDelayed;
    public long lastSampleMs;
    /**
     * Guarded by this object's monitor through log, capped at 2500 entries.
     */
    public final ArrayDeque logLines = new ArrayDeque();
    /**
     * Holds detected library versions, keyed by name. It is filled from native log lines under the
     * same monitor as the log.
     */
    public final LinkedHashMap versions = new LinkedHashMap();
    public final KoinModuleFactory onPlaybackEnd = new KoinModuleFactory(5);
    public final SwitchSupplier errorNotifier = new SwitchSupplier(24);
    /**
     * The event, property and VO-error callbacks are public and non-final, so callers can swap
     * them at any time.
     */
    public Function1 onEvent = new KoinModuleFactory(6);
    public Function2 propertyListener = new ModuleDefinitions(18);
    public Function1 onVoError = new KoinModuleFactory(7);
    public int lastFrames = -1;
    public long lastCpuTicks = -1;
    public final Lazy lazyHolder = LazyKt.lazy(new SwitchSupplier(25));
    public final Lazy lazyWorker = LazyKt.lazy(new TargetTask(29, this));

    public static final LinkedHashMap defaultOptions = MapsKt.linkedMapOf(new Pair("config", "no"), new Pair("terminal", "no"), new Pair("vo", "gpu-next"), new Pair("gpu-context", "android"), new Pair("gpu-api", "opengl"), new Pair("opengl-es", "yes"), new Pair("hwdec", "no"), new Pair("tone-mapping", "auto"), new Pair("target-colorspace-hint", "no"), new Pair("target-prim", "bt.709"), new Pair("target-trc", "bt.1886"), new Pair("target-peak", "100"), new Pair("vd-lavc-threads", "0"), new Pair("cache", "yes"), new Pair("demuxer-max-bytes", "64MiB"), new Pair("idle", "yes"), new Pair("keep-open", "yes"), new Pair("force-window", "no"));
    public static final LinkedHashMap streamOptions = MapsKt.linkedMapOf(new Pair("vd-lavc-skiploopfilter", "all"), new Pair("vd-lavc-fast", "yes"), new Pair("framedrop", "decoder+vo"), new Pair("hr-seek-framedrop", "yes"));
    public static final LinkedHashMap cacheOptions = MapsKt.linkedMapOf(new Pair("demuxer-max-bytes", "32MiB"), new Pair("demuxer-max-back-bytes", "8MiB"));
    public static final LinkedHashMap scaleOptions = MapsKt.linkedMapOf(new Pair("hdr-compute-peak", "no"), new Pair("scale", "bilinear"), new Pair("dscale", "bilinear"), new Pair("cscale", "bilinear"), new Pair("dither", "no"), new Pair("correct-downscaling", "no"), new Pair("linear-downscaling", "no"), new Pair("sigmoid-upscaling", "no"));
    /**
     * MapsKt.plus returns a new map, so scaleOptions is left unchanged and this map has one more
     * key than it.
     */
    public static final Map downscaleOptions = MapsKt.plus(scaleOptions, new Pair("framedrop", "decoder+vo"));

    /**
     * The match is case-insensitive and accepts both the "OpenGL version too old" and "OpenGL ES
     * version too old" forms.
     */
    public static final Regex openGlVersionError = new Regex("(?i)OpenGL (?:ES )?version too old");

    /**
     * The context is not stored or used.
     */
    public MpvSession(Context context) {}

    /**
     * Applies each value and returns the earlier values of only those keys whose read gave a
     * non-null value and whose write did not throw. The result can therefore be passed back later
     * to restore them. reason only appears in the log.
     */
    public final Map setProperties(String reason, Map values) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(reason, "reason");
        MPVLib mpvLib = this.mpv;
        if (mpvLib == null) {
            return MapsKt.emptyMap();
        }
        LinkedHashMap previousValues = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            Object previousResult;
            try {
                previousResult = mpvLib.getPropertyString(key);
            } catch (Throwable th) {
                previousResult = kotlin.ResultKt.createFailure(th);
            }
            // A read that throws counts the same as a null read: the key is logged as
            // previous=unknown and left out of the result.
            if (previousResult instanceof Result.Failure) {
                previousResult = null;
            }
            String previous = (String) previousResult;
            Object setResult;
            try {
                mpvLib.setPropertyString(key, value);
                setResult = Unit.INSTANCE;
            } catch (Throwable th) {
                setResult = kotlin.ResultKt.createFailure(th);
            }
            // A key whose write throws is logged with applied=false, and its earlier value is not
            // returned, even if it was read.
            boolean applied = !(setResult instanceof Result.Failure);
            if (applied && previous != null) {
                previousValues.put(key, previous);
            }
            if (previous == null) {
                previous = "unknown";
            }
            StringBuilder builder = new StringBuilder("property(").append(reason).append(") ").append(key).append("=");
            builder.append(value).append(" previous=").append(previous).append(" applied=");
            log(builder.append(applied).toString());
        }
        return previousValues;
    }

    public final void command(String... args) {
        MPVLib mpvLib = this.mpv;
        if (mpvLib != null) {
            // A copy of the varargs array is passed on, so the native call never holds the
            // caller's array.
            mpvLib.command(Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Scans the track list in order and returns the Dolby Vision profile of the first track that
     * is both video and selected. A missing track count is read as 0, which returns null, and the
     * profile itself may also be null.
     */
    public final Integer getDolbyVisionProfile() {
        MPVLib mpvLib = this.mpv;
        if (mpvLib == null) {
            return null;
        }
        Integer propertyInt = mpvLib.getPropertyInt("track-list/count");
        int count = propertyInt != null ? propertyInt.intValue() : 0;
        for (int i2 = 0; i2 < count; i2++) {
            String trackPrefix = "track-list/" + i2;
            if (Intrinsics.areEqual(mpvLib.getPropertyString(trackPrefix + "/type"), "video") && Intrinsics.areEqual(mpvLib.getPropertyBoolean(trackPrefix + "/selected"), Boolean.TRUE)) {
                return mpvLib.getPropertyInt(trackPrefix + "/dolby-vision-profile");
            }
        }
        return null;
    }

    public final Double getDouble(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        MPVLib mpvLib = this.mpv;
        if (mpvLib != null) {
            return mpvLib.getPropertyDouble(name);
        }
        return null;
    }

    public final Boolean getBoolean(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        MPVLib mpvLib = this.mpv;
        if (mpvLib != null) {
            return mpvLib.getPropertyBoolean(name);
        }
        return null;
    }

    @Override
    public final void event(int eventId) {
        // Event id 22 is not logged but is still dispatched to onEvent like any other event.
        if (eventId != 22) {
            log("event=" + eventId);
        }
        this.onEvent.invoke(Integer.valueOf(eventId));
        // Event id 7 also calls onPlaybackEnd with a fixed message, after onEvent has run.
        if (eventId == 7) {
            this.onPlaybackEnd.invoke("\u64ad\u653e\u7ed3\u675f\u6216\u52a0\u8f7d\u5931\u8d25\uff1b\u8bf7\u67e5\u770b\u65e5\u5fd7");
            this.errorNotifier.getClass();
        }
    }

    @Override
    public final void eventProperty(String property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // This overload carries no value, so listeners receive null and must allow for it.
        this.propertyListener.invoke(property, null);
    }

    public final Integer getInt(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        MPVLib mpvLib = this.mpv;
        if (mpvLib != null) {
            return mpvLib.getPropertyInt(name);
        }
        return null;
    }

    public final String getString(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        MPVLib mpvLib = this.mpv;
        if (mpvLib != null) {
            return mpvLib.getPropertyString(name);
        }
        return null;
    }

    /**
     * Messages are redacted first and then cut to 2000 characters. Each is stored with a
     * SystemClock.elapsedRealtime prefix, in milliseconds since boot, and then sent to Timber.
     */
    public final synchronized void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String truncated = StringsKt.take(XmlParserAndRedaction.redactSensitive(message), 2000);
        ArrayDeque lines = this.logLines;
        lines.addLast(SystemClock.elapsedRealtime() + " " + truncated);
        // keep only the newest 2500 entries
        while (lines.size() > 2500) {
            lines.removeFirst();
        }
        Timber.Forest logger = Timber.Forest;
        // A Timber tag set this way applies only to the next log call on this thread, so it must
        // come right before d.
        logger.tag("MpvBackend");
        logger.d(truncated);
    }

    public final void destroy() {
        try {
            MPVLib mpvLib = this.mpv;
            if (mpvLib == null) {
                return;
            }
            // mpv is cleared before the native destroy, so any accessor that runs during teardown
            // takes its null path. A second call returns at once.
            this.mpv = null;
            mpvLib.destroy();
            mpvLib.removeObserver(this);
            mpvLib.removeLogObserver(this);
            ParcelFileDescriptor pipe = this.logPipe;
            if (pipe != null) {
                pipe.close();
            }
            this.logPipe = null;
            // This is the only path that writes "destroy completed"; the early return for an
            // instance that is already gone skips it.
            log("destroy completed");
        } catch (Throwable thrown) {
            // close() may throw a checked exception; pass it on unchanged
            throw rethrow(thrown);
        }
    }

    public final void setProperty(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        MPVLib mpvLib = this.mpv;
        if (mpvLib != null) {
            mpvLib.setPropertyString(name, value);
        }
    }

    @Override
    public final void logMessage(String prefix, int level, String text) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(text, "text");
        synchronized (this) {
            // The version is searched under this object's lock, which log also uses. A later match
            // replaces an earlier one.
            Matcher matcher = Pattern.compile("(?i)libplacebo (?:version:?\\s*)?v?([0-9][0-9.a-z-]+)").matcher(text);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            MatchResult match = new Regex(matcher.pattern().pattern()).find(text, 0);
            if (match != null) {
                this.versions.put("libplacebo", match.getGroupValues().get(1));
            }
        }
        // Native lines are kept at level 30 or lower. Any line mentioning libplacebo, in any case,
        // is kept regardless of level.
        if (level <= 30 || StringsKt.contains(text, "libplacebo", true)) {
            log("native[" + prefix + "/" + level + "] " + text);
        }
        // Only lines whose prefix starts with "vo" (case-sensitive) are checked. The callback gets
        // the trimmed text, cut to 120 characters.
        if (StringsKt.startsWith(prefix, "vo", false) && openGlVersionError.containsMatchIn(text)) {
            this.onVoError.invoke(StringsKt.take(StringsKt.trim((CharSequence) text).toString(), 120));
        }
    }

    @Override
    public final void eventProperty(String property, long value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.propertyListener.invoke(property, Long.valueOf(value));
    }

    @Override
    public final void eventProperty(String property, double value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.propertyListener.invoke(property, Double.valueOf(value));
    }

    @Override
    public final void eventProperty(String property, boolean value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.propertyListener.invoke(property, Boolean.valueOf(value));
    }

    @Override
    public final void eventProperty(String property, String value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.propertyListener.invoke(property, value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
