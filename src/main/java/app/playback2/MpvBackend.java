/*
 * Wraps one MPVLib instance for playback. It holds the native handle in `mpv` and forwards the
 * native log and event callbacks to replaceable listeners. It also offers property getters,
 * setters and commands that do nothing, or return null, once `mpv` is null. Every log line,
 * whether from this class or from native output, passes through `log`, which redacts it, truncates
 * it and keeps a bounded, timestamped history in `recentLogs`. Native log text is also scanned for
 * a libplacebo version and for an OpenGL-too-old message from the video output, which is raised
 * through `onRenderWarning`.
 */
package app.playback2;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.lifecycle.TaskDispatcher;

import dev.jdtech.mpv.MPVLib;

import app.di.ModuleDefinitions;

import app.engine.LambdaMapper;

import app.media.sync.LazyFactory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.AbstractList;
import kotlin.collections.ArrayDeque;
import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt__StringsJVMKt;

import tj.BiCallback;
import tj.Callback;

import wj.LazyProvider;

import pw.AppLog;
import pw.Logger2;

import uj.Checks;

import x6.StdlibHelpers;

import zi.FailedResult;
import zi.LazyValue;
import zi.Pair2;
import zi.UnitValue;

import a4.TextFormat;

import app.decoding.AbstractDecoder;

public final class MpvBackend implements MPVLib.LogObserver, MPVLib.EventObserver {
    public static final LinkedHashMap baseOptions;
    public static final LinkedHashMap cacheOptions;
    public static final Map fallbackOptions;
    public static final LinkedHashMap fastDecodeOptions;
    public static final Regex openGlTooOldPattern;
    public static final LinkedHashMap scaleOptions;
    public int eventCount;
    public ParcelFileDescriptor logFd;
    public int logCount;
    public MPVLib mpv;
    public long startTime;
    public int markerIndex = -1;
    public long markerTime = -1L;
    /**
     * Bounded history of redacted log lines, each prefixed with SystemClock.elapsedRealtime(); it
     * is only touched inside the synchronized log method, so this object's monitor guards it.
     */
    public final ArrayDeque recentLogs = new ArrayDeque();
    /**
     * Only the key "libplacebo" is written here, by logMessage, holding the last version string
     * matched in native output; a later match overwrites an earlier one.
     */
    public final LinkedHashMap libraryVersions = new LinkedHashMap();
    public final LambdaMapper onError = new LambdaMapper(24);
    public final LazyFactory onPlaybackEnd = new LazyFactory(18);
    /**
     * These listeners are invoked from the native observer callbacks: onEvent gets every event id,
     * propertyListener gets each property change with its boxed value (null for the no-value
     * variant), and onRenderWarning gets a trimmed OpenGL warning.
     */
    public Callback onEvent = new LambdaMapper(25);
    public BiCallback propertyListener = new ModuleDefinitions(4);
    public Callback onRenderWarning = new LambdaMapper(26);
    public final LazyValue lazyHandler = LazyProvider.create(new TaskDispatcher(23, this));
    public final LazyValue lazyClock = LazyProvider.create(new LazyFactory(19));
    public boolean ready;
    public int errorCount;

    static {
        // Ordered key/value pairs; the LinkedHashMap keeps this insertion order, so iterating the
        // map yields the keys exactly as written here.
        Pair2[] base = {new Pair2("config", "no"), new Pair2("terminal", "no"), new Pair2("vo", "gpu-next"), new Pair2("gpu-context", "android"), new Pair2("gpu-api", "opengl"), new Pair2("opengl-es", "yes"), new Pair2("hwdec", "no"), new Pair2("tone-mapping", "auto"), new Pair2("target-colorspace-hint", "no"), new Pair2("target-prim", "bt.709"), new Pair2("target-trc", "bt.1886"), new Pair2("target-peak", "100"), new Pair2("vd-lavc-threads", "0"), new Pair2("cache", "yes"), new Pair2("demuxer-max-bytes", "64MiB"), new Pair2("idle", "yes"), new Pair2("keep-open", "yes"), new Pair2("force-window", "no")};
        baseOptions = MapsKt.linkedMapOf(base);
        Pair2[] fastDecode = {new Pair2("vd-lavc-skiploopfilter", "all"), new Pair2("vd-lavc-fast", "yes"), new Pair2("framedrop", "decoder+vo"), new Pair2("hr-seek-framedrop", "yes")};
        fastDecodeOptions = MapsKt.linkedMapOf(fastDecode);
        // This overlaps the base set on demuxer-max-bytes with a smaller value, so whichever map
        // is applied later decides that key.
        Pair2[] cache = {new Pair2("demuxer-max-bytes", "32MiB"), new Pair2("demuxer-max-back-bytes", "8MiB")};
        cacheOptions = MapsKt.linkedMapOf(cache);
        Pair2[] scale = {new Pair2("hdr-compute-peak", "no"), new Pair2("scale", "bilinear"), new Pair2("dscale", "bilinear"), new Pair2("cscale", "bilinear"), new Pair2("dither", "no"), new Pair2("correct-downscaling", "no"), new Pair2("linear-downscaling", "no"), new Pair2("sigmoid-upscaling", "no")};
        scaleOptions = MapsKt.linkedMapOf(scale);
        // MapsKt.plus builds a new map holding the scale settings followed by
        // framedrop=decoder+vo, and leaves scaleOptions itself unchanged.
        fallbackOptions = MapsKt.plus(scaleOptions, new Pair2("framedrop", "decoder+vo"));
        // The match is case-insensitive, and the optional "ES " group covers both forms of the
        // message; logMessage checks it only for prefixes starting with "vo".
        openGlTooOldPattern = new Regex("(?i)OpenGL (?:ES )?version too old");
    }

    public MpvBackend(Context context) {
    }

    /** Applies each property and returns the previous values of those that were set successfully. */
    public final Map applyProperties(String reason, Map values) {
        Checks.checkNotNullParameter("values", values);
        Checks.checkNotNullParameter("reason", reason);
        Object result;
        String value;
        MPVLib _lib = this.mpv;
        // With no native instance nothing is read or set, and the caller gets an empty map rather
        // than null.
        if (_lib == null) {
            return EmptyMap.INSTANCE;
        }
        Map<String, String> previous = new LinkedHashMap<>();
        Set<Map.Entry<String, String>> entrySet = values.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value2 = entry.getValue();
            try {
                // A read that throws becomes a FailedResult and then null, so such a key is still
                // set but never appears in the returned map.
                result = _lib.getPropertyString(key);
            } catch (Throwable error) {
                result = StdlibHelpers.createFailure(error);
            }
            if (result instanceof FailedResult) {
                result = null;
            }
            String old = (String) result;
            Object result2;
            try {
                _lib.setPropertyString(key, value2);
                result2 = UnitValue.INSTANCE;
            } catch (Throwable error) {
                result2 = StdlibHelpers.createFailure(error);
            }
            // A key is recorded only if it had a readable old value and was set without throwing,
            // so passing the returned map back in would reset exactly those keys; e.g. if hwdec
            // reads "auto" and setting "no" succeeds, the result holds hwdec=auto.
            boolean ok = !(result2 instanceof FailedResult);
            if (ok && old != null) {
                previous.put(key, old);
            }
            // The log line shows "unknown" for an unreadable old value, giving e.g.
            // "property(reason) hwdec=no previous=auto applied=true".
            if (old != null) {
                value = old;
            } else {
                value = "unknown";
            }
            StringBuilder sb = TextFormat.builderOf("property(", reason, ") ", key, "=");
            TextFormat.appendStrings(sb, value2, " previous=", value, " applied=");
            log(sb.append(ok).toString());
        }
        return previous;
    }

    /**
     * The command is dropped silently when no native instance is attached; the varargs array is
     * copied before it reaches MPVLib.command.
     */
    public final void command(String... args) {
        MPVLib _lib = this.mpv;
        if (_lib != null) {
            _lib.command((String[]) Arrays.copyOf(args, args.length));
        }
    }

    public final void destroy() {
        try {
            MPVLib _lib = this.mpv;
            if (_lib == null) {
                return;
            }
            // Clearing the field first makes every other method see no instance during teardown,
            // and makes a second destroy call return at once.
            this.mpv = null;
            _lib.destroy();
            _lib.removeObserver(this);
            _lib.removeLogObserver(this);
            ParcelFileDescriptor parcelFileDescriptor = this.logFd;
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            this.logFd = null;
            log("destroy completed");
        } catch (Throwable thrown) {
            // A checked exception from closing the descriptor, or any other failure, is rethrown
            // unchanged without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the Dolby Vision profile of the first video track whose selected flag is true, or
     * null when there is no instance, no such track, or that track reports no profile.
     */
    public final Integer getDolbyVisionProfile() {
        int count;
        String type;
        Boolean selected;
        Integer profile;
        MPVLib _lib = this.mpv;
        if (_lib == null) {
            return null;
        }
        // A missing count is treated as zero tracks, so the loop is skipped and null is returned.
        Integer reported = _lib.getPropertyInt("track-list/count");
        if (reported != null) {
            count = reported.intValue();
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            String prefix = TextFormat.withPrefix(i, "track-list/");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(prefix);
            sb2.append("/type");
            type = _lib.getPropertyString(sb2.toString());
            // Each track's properties are read under a prefix built from its index, with the
            // suffixes "/type", "/selected" and "/dolby-vision-profile"; tracks whose type is not
            // "video" are skipped.
            if (!Checks.areEqual(type, "video")) {
                continue;
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(prefix);
                sb3.append("/selected");
                Boolean propertyBoolean = _lib.getPropertyBoolean(sb3.toString());
                if (propertyBoolean != null) {
                    selected = Boolean.valueOf(propertyBoolean.booleanValue());
                } else {
                    selected = null;
                }
                // A null selected flag counts as not selected. The search stops at the first
                // selected video track even if its profile is null, and later video tracks are
                // never examined.
                if (Checks.areEqual(selected, Boolean.TRUE)) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(prefix);
                    sb4.append("/dolby-vision-profile");
                    Integer propertyInt = _lib.getPropertyInt(sb4.toString());
                    if (propertyInt != null) {
                        profile = Integer.valueOf(propertyInt.intValue());
                        return profile;
                    }
                    profile = null;
                    return profile;
                }
            }
        }
        profile = null;
        return profile;
    }

    /**
     * Like the other typed getters, this returns null both when no instance is attached and when
     * MPVLib returns null, so callers cannot tell the two cases apart.
     */
    public final Double getDouble(String name) {
        Checks.checkNotNullParameter("name", name);
        MPVLib _lib = this.mpv;
        if (_lib != null) {
            return _lib.getPropertyDouble(name);
        }
        return null;
    }

    public final Boolean getBoolean(String name) {
        Checks.checkNotNullParameter("name", name);
        MPVLib _lib = this.mpv;
        if (_lib != null) {
            return _lib.getPropertyBoolean(name);
        }
        return null;
    }

    @Override
    public final void event(int id) {
        // Event id 22 still reaches onEvent but is not logged, which keeps it out of recentLogs.
        if (id != 22) {
            log("event=" + id);
        }
        this.onEvent.invoke(id);
        // For event id 7, onError also receives a fixed message saying that playback ended or
        // loading failed and pointing to the log.
        if (id == 7) {
            this.onError.invoke("播放结束或加载失败；请查看日志");
            this.onPlaybackEnd.getClass();
        }
    }

    /**
     * The no-value variant passes null as the value so that one listener can serve every overload.
     */
    @Override
    public final void eventProperty(String property) {
        Checks.checkNotNullParameter("property", property);
        this.propertyListener.invoke(property, null);
    }

    public final Integer getInt(String name) {
        Checks.checkNotNullParameter("name", name);
        MPVLib _lib = this.mpv;
        if (_lib != null) {
            return _lib.getPropertyInt(name);
        }
        return null;
    }

    public final String getString(String name) {
        Checks.checkNotNullParameter("name", name);
        MPVLib _lib = this.mpv;
        if (_lib != null) {
            return _lib.getPropertyString(name);
        }
        return null;
    }

    /** Keeps at most 2500 recent lines, each truncated to 2000 characters. */
    public final synchronized void log(String message) {
        Checks.checkNotNullParameter("message", message);
        // Redaction happens before the cut to 2000 characters, and the timestamp and space are
        // added afterwards, so a stored line can be slightly longer than 2000.
        String safe = StringsKt.take(2000, AbstractDecoder.redactSensitive(message));
        recentLogs.addLast(SystemClock.elapsedRealtime() + " " + safe);
        // Oldest lines are dropped first once the deque holds more than 2500 entries.
        while (recentLogs.size > 2500) {
            recentLogs.removeFirst();
        }
        Logger2 logger = AppLog.logger;
        logger.tag("MpvBackend");
        logger.log(safe);
    }

    @Override
    public final void logMessage(String prefix, int level, String text) {
        Checks.checkNotNullParameter("prefix", prefix);
        Checks.checkNotNullParameter("text", text);
        synchronized (this) {
            // This holds the same monitor as log because it writes libraryVersions; the pattern is
            // compiled on every call. Group 1 captures the text after "libplacebo", an optional
            // "version" with colon and spaces, and an optional "v", and that text must start with
            // a digit.
            Pattern compile = Pattern.compile("(?i)libplacebo (?:version:?\\s*)?v?([0-9][0-9.a-z-]+)");
            Checks.checkNotNullExpressionValue("compile(...)", compile);
            Matcher matcher = compile.matcher(text);
            Checks.checkNotNullExpressionValue("matcher(...)", matcher);
            MatchResult find = StdlibHelpers.findMatch(matcher, 0, text);
            if (find != null) {
                this.libraryVersions.put("libplacebo", ((AbstractList) find.getGroupValues()).get(1));
            }
        }
        // Native lines are stored only at level 30 or below, or when they mention libplacebo in
        // any case; all lines are still scanned for the version and the warning.
        if (level <= 30 || StringsKt.contains(text, "libplacebo", true)) {
            log(TextFormat.builderWithInt(level, "native[", prefix, "/", "] ").append(text).toString());
        }
        // The prefix test is case-sensitive, and the warning text is trimmed and cut to 120
        // characters before reaching onRenderWarning.
        if (StringsKt__StringsJVMKt.startsWith(prefix, "vo", false) && openGlTooOldPattern.containsMatchIn(text)) {
            this.onRenderWarning.invoke(StringsKt.take(120, StringsKt.trim(text).toString()));
        }
    }

    /**
     * Each typed overload boxes its value before passing it on, so the listener can tell the types
     * apart by the boxed class.
     */
    @Override
    public final void eventProperty(String property, long value) {
        Checks.checkNotNullParameter("property", property);
        this.propertyListener.invoke(property, Long.valueOf(value));
    }

    @Override
    public final void eventProperty(String property, double value) {
        Checks.checkNotNullParameter("property", property);
        this.propertyListener.invoke(property, Double.valueOf(value));
    }

    @Override
    public final void eventProperty(String property, boolean value) {
        Checks.checkNotNullParameter("property", property);
        this.propertyListener.invoke(property, Boolean.valueOf(value));
    }

    @Override
    public final void eventProperty(String property, String value) {
        Checks.checkNotNullParameter("property", property);
        Checks.checkNotNullParameter("value", value);
        this.propertyListener.invoke(property, value);
    }

    /**
     * Unlike applyProperties, this neither reads the old value nor logs, and any exception from
     * MPVLib reaches the caller.
     */
    public final void setProperty(String name, String value) {
        Checks.checkNotNullParameter("name", name);
        Checks.checkNotNullParameter("value", value);
        MPVLib _lib = this.mpv;
        if (_lib != null) {
            _lib.setPropertyString(name, value);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
