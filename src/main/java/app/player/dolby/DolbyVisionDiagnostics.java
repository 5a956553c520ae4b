/*
 * Collects Dolby Vision playback diagnostics for one session and writes them as tagged log lines.
 * Its AnalyticsListener callbacks and public methods feed logFormatChange, logPlaybackError,
 * rejectFormat and refreshDisplayInfo. These update shared state such as the current format, the
 * format revision, the route, the fallback reason and display support. Every line goes through
 * logEvent, which writes nothing while sessionId is null. Display state follows the bound
 * SurfaceView: setSurfaceView moves the listeners onto the new view, and display changes call
 * refreshDisplayInfo through DisplayChangeListener.
 */
package app.player.dolby;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import net.DolbyVision;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class DolbyVisionDiagnostics implements AnalyticsListener {
    /**
     * Written at the start of every log line; while it is null logEvent drops all events, and
     * endSession sets it back to null.
     */
    public String sessionId;
    public String sessionTag;
    /**
     * Base for the elapsedMs values in END and FIRST_FRAME lines, on the
     * SystemClock.elapsedRealtime clock; for example a start of 10000 and a first frame at 12500
     * logs elapsedMs=2500.
     */
    public long startTimeMs;
    /**
     * Counts distinct formats seen by logFormatChange; it rises before that method logs, so the
     * FORMAT line and every later line carry the new value.
     */
    public int formatRevision;
    /**
     * Last format given to logFormatChange; it is used to skip repeats and to decide whether
     * logPlaybackError sets a fallback reason.
     */
    public Format currentFormat;
    /**
     * Reported in END and FAILURE lines.
     */
    public int attempts;
    /**
     * User-facing message from describeFailure; logPlaybackError keeps the first one set, while
     * rejectFormat overwrites it.
     */
    public volatile String fallbackReason;
    /**
     * Change it through setSurfaceView so the attach and display listeners move with the view.
     */
    public SurfaceView surfaceView;
    public volatile Integer baseLayerProfile;
    /**
     * The engine probe whose events this session logs with probe=true; the engine router clears it when playback
     * goes to mpv (app.player2.SwitchLambda kind 0). Written from that caller; nothing in the tree sets it yet.
     */
    public volatile Object activeProbe;
    public final Context context;
    /** Codecs of the current source, reset to "UNKNOWN" when a session starts (PlayerActions). */
    public String videoCodec = "UNKNOWN";
    public String audioCodec = "UNKNOWN";
    /**
     * Shown in END and FIRST_FRAME lines; starts as UNKNOWN and rejectFormat sets it to REJECT.
     */
    public String routeName;
    /**
     * Shown in FAILURE lines from logPlaybackError; starts as UNKNOWN.
     */
    public String decoderName;
    public final LinkedHashSet displayLog;
    /**
     * Whether the display under the bound surface declares Dolby Vision; UNKNOWN when there is no
     * attached view, no HDR capabilities, or the lookup throws.
     */
    public volatile DisplaySupport outputSupport;
    /**
     * Text of the last DISPLAY event, kept after it is logged.
     */
    public String displayDetail;
    /**
     * Null when the display service is not a DisplayManager; in that case setSurfaceView registers
     * no display listener.
     */
    public final DisplayManager displayManager;
    public final DisplayChangeListener displayListener;
    public final SurfaceAttachListener attachListener;

    public DolbyVisionDiagnostics(Context context) {
        this.context = context;
        this.routeName = "UNKNOWN";
        this.decoderName = "UNKNOWN";
        this.displayLog = new LinkedHashSet<>();
        this.outputSupport = DisplaySupport.UNKNOWN;
        this.displayDetail = "UNKNOWN";
        // The name "display" is the Context.DISPLAY_SERVICE lookup; the instanceof check turns a
        // null or unexpected result into null.
        Object systemService = context.getSystemService("display");
        this.displayManager = systemService instanceof DisplayManager ? (DisplayManager) systemService : null;
        this.displayListener = new DisplayChangeListener(this);
        this.attachListener = new SurfaceAttachListener(this);
    }

    /* Maps a failure reason to the user-facing message shown for it. */
    public static String describeFailure(String reason) {
        // Switching on a null reason throws NullPointerException. The two conflict reasons break
        // out to share the message after the switch, and any unlisted code gets the default
        // message.
        switch (reason) {
            case "OUTPUT_DOLBY_VISION_UNSUPPORTED":
                return "\u5f53\u524d\u663e\u793a\u8bbe\u5907\u672a\u58f0\u660e\u675c\u6bd4\u89c6\u754c\u652f\u6301\uff0c\u8bf7\u9009\u62e9\u517c\u5bb9\u7247\u6e90\u3002";
            case "DECODER_INIT_FAILED":
                return "\u675c\u6bd4\u89c6\u754c\u89e3\u7801\u5668\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u9009\u62e9\u517c\u5bb9\u7247\u6e90\u3002";
            case "PROFILE_BASE_CODEC_CONFLICT":
                break;
            case "DECODING_FAILED":
                return "\u675c\u6bd4\u89c6\u754c\u89e3\u7801\u5931\u8d25\uff0c\u8bf7\u9009\u62e9\u517c\u5bb9\u7247\u6e90\u3002";
            case "MIME_CODEC_CONFLICT":
                break;
            default:
                return "\u672c\u673a\u6ca1\u6709\u53ef\u7528\u7684\u675c\u6bd4\u89c6\u754c\u6216\u5176\u57fa\u7840\u5c42\u89c6\u9891\u89e3\u7801\u5668\uff0c\u8bf7\u9009\u62e9\u517c\u5bb9\u7247\u6e90\u3002";
        }
        return "\u89c6\u9891\u7684\u675c\u6bd4\u89c6\u754c\u683c\u5f0f\u4fe1\u606f\u51b2\u7a81\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u7248\u672c\u3002";
    }

    @Override
    public final void onVideoCodecError(AnalyticsListener.EventTime eventTime, Exception exc) {
        // Not synchronized itself; logEvent takes the lock. Only the exception's simple class name
        // is logged, not its message.
        logEvent("FAILURE", "stage=CODEC exception=" + exc.getClass().getSimpleName() + " next=QUALIFIED_NATIVE_CANDIDATE_OR_STOP", false);
    }

    public final void setSurfaceView(SurfaceView sv) {
        // The old view's attach listener and the display listener are always removed first, so
        // switching views never leaves two registrations; both are added back only for a non-null
        // view.
        View previousView = this.surfaceView;
        SurfaceAttachListener attachListener = this.attachListener;
        if (previousView != null) {
            previousView.removeOnAttachStateChangeListener(attachListener);
        }
        DisplayChangeListener displayChangeListener = this.displayListener;
        DisplayManager displayManager = this.displayManager;
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(displayChangeListener);
        }
        this.surfaceView = sv;
        if (sv != null) {
            sv.addOnAttachStateChangeListener(attachListener);
        }
        if (sv != null && displayManager != null) {
            // Display callbacks arrive on the main thread through this handler.
            displayManager.registerDisplayListener(displayChangeListener, new Handler(Looper.getMainLooper()));
        }
        // This also runs for a null view, which resets outputSupport to UNKNOWN.
        refreshDisplayInfo();
    }

    public final synchronized void endSession(String reasonCode) {
        // END is logged before the session is cleared, because logEvent drops lines once sessionId
        // is null; after this every event is dropped until sessionId is set again.
        logEvent("END", "route=" + this.routeName + " elapsedMs=" + (SystemClock.elapsedRealtime() - this.startTimeMs) + " attempts=" + this.attempts + " fallbackCount=0 reason=" + reasonCode + " verified=false", false);
        this.sessionId = null;
        this.sessionTag = null;
    }

    @Override
    public final void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        Intrinsics.checkNotNullParameter(output, "output");
        // The outputSupport reported here is whatever the last refreshDisplayInfo stored.
        long elapsedMs = SystemClock.elapsedRealtime() - this.startTimeMs;
        String route = this.routeName;
        DisplaySupport support = this.outputSupport;
        logEvent("FIRST_FRAME", new StringBuilder("elapsedMs=").append(elapsedMs).append(" route=").append(route)
                .append(" outputSupport=").append(support)
                .append(" displayVerified=false colorVerified=false").toString(), false);
    }

    public final synchronized void logEvent(String event, String detail, boolean important) {
        String session = this.sessionId;
        if (session == null) {
            return;
        }
        // For session s1 at revision 2, a DECODER_READY event gives "session=s1 formatRevision=2
        // event=DECODER_READY decoder=...".
        String line = "session=" + session + " formatRevision=" + this.formatRevision + " event=" + event + " " + detail;
        // FAILURE always logs as an error whatever important says, an important event as a
        // warning, CAPABILITY as info, and everything else as debug; rejectFormat's ROUTE line,
        // sent with important=true, is a warning. Timber's tag applies only to the next log call,
        // so it is set again in every branch.
        if (event.equals("FAILURE")) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("DVPlayback");
            logger.e(line);
        } else if (important) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("DVPlayback");
            logger.w(line);
        } else if (event.equals("CAPABILITY")) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("DVPlayback");
            logger.i(line);
        } else {
            Timber.Forest logger = Timber.Forest;
            logger.tag("DVPlayback");
            logger.d(line);
        }
    }

    public final synchronized void logFormatChange(Format format) {
        Intrinsics.checkNotNullParameter(format, "format");
        // A format equal to the current one is ignored, so repeated callbacks neither bump
        // formatRevision nor log.
        if (Intrinsics.areEqual(this.currentFormat, format)) {
            return;
        }
        Format previousFormat = this.currentFormat;
        String codecs = null;
        DolbyVisionMetadata previousMetadata;
        // The previous format's metadata is read before currentFormat is replaced; it supplies
        // oldProfile and chooses between FORMAT and FORMAT_CHANGE.
        if (previousFormat != null) {
            previousMetadata = DolbyVision.parseDolbyVision(previousFormat.sampleMimeType, previousFormat.codecs);
        } else {
            previousMetadata = null;
        }
        this.currentFormat = format;
        this.formatRevision++;
        DolbyVisionMetadata metadata = DolbyVision.parseDolbyVision(format.sampleMimeType, format.codecs);
        Object profileAndLevel;
        // A throw from getCodecProfileAndLevel is wrapped as a Result failure instead of escaping;
        // a failure or a null pair leaves androidProfile and androidLevel as UNKNOWN.
        try {
            profileAndLevel = MediaCodecUtil.getCodecProfileAndLevel(format);
        } catch (Throwable th) {
            profileAndLevel = ResultKt.createFailure(th);
        }
        Pair pair = (Pair) (profileAndLevel instanceof Result.Failure ? null : profileAndLevel);
        String event = previousMetadata == null ? "FORMAT" : "FORMAT_CHANGE";
        String mime = format.sampleMimeType;
        String rawCodecs = format.codecs;
        if (rawCodecs != null) {
            // Only short codec strings made of plain characters are logged as they are.
            if (rawCodecs.length() <= 256) {
                // Example: "dvhe.05.06" matches and is logged; a string with a slash or a quote,
                // or one longer than 256 characters, is logged as UNKNOWN.
                Pattern pattern = Pattern.compile("[A-Za-z0-9., _-]*");
                if (pattern.matcher(rawCodecs).matches()) {
                    codecs = rawCodecs;
                }
            }
            if (codecs == null) {
                codecs = "UNKNOWN";
            }
        } else {
            codecs = "UNKNOWN";
        }
        Object profile = metadata.profile;
        if (profile == null) {
            profile = "UNKNOWN";
        }
        Object level = metadata.level;
        if (level == null) {
            level = "UNKNOWN";
        }
        Object androidProfile;
        if (pair == null || (androidProfile = (Integer) pair.first) == null) {
            androidProfile = "UNKNOWN";
        }
        Object androidLevel;
        if (pair == null || (androidLevel = (Integer) pair.second) == null) {
            androidLevel = "UNKNOWN";
        }
        String baseCodec = metadata.baseCodec;
        String conflict = metadata.conflict;
        String container = format.containerMimeType;
        int width = format.width;
        int height = format.height;
        float frameRate = format.frameRate;
        int bitrate = format.bitrate;
        ColorInfo colorInfo = format.colorInfo;
        List<byte[]> initializationData = format.initializationData;
        // Only the byte length of each initialization data array is logged, never its contents;
        // two arrays of 23 and 8 bytes give csdLengths=[23, 8].
        ArrayList<Integer> csdLengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(initializationData, 10));
        for (byte[] data : initializationData) {
            csdLengths.add(Integer.valueOf(data.length));
        }
        Object oldProfile;
        if (previousMetadata == null || (oldProfile = previousMetadata.profile) == null) {
            oldProfile = "UNKNOWN";
        }
        // compatibility, bl, el, rpu and oldCompatibility are fixed UNKNOWN text, and
        // metadataSource is always EXTRACTOR_FORMAT.
        logEvent(event, "mime=" + mime + " codecs=" + codecs + " profile=" + profile + " level=" + level + " androidProfile=" + androidProfile + " androidLevel=" + androidLevel + " base=" + baseCodec + " compatibility=UNKNOWN bl=UNKNOWN el=UNKNOWN rpu=UNKNOWN metadataSource=EXTRACTOR_FORMAT conflict=" + conflict + " container=" + container + " size=" + width + "x" + height + " fps=" + frameRate + " bitrate=" + bitrate + " color=" + colorInfo + " csdLengths=" + csdLengths + " oldProfile=" + oldProfile + " oldCompatibility=UNKNOWN", false);
    }

    public final synchronized void logPlaybackError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Format format = this.currentFormat;
        if (format != null) {
            // fallbackReason is set only when the current format is Dolby Vision and no reason is
            // set yet, so the first reason wins.
            if (DolbyVision.parseDolbyVision(format.sampleMimeType, format.codecs).isDolbyVision) {
                int decoderCode = error.errorCode;
                // Codes 4001 to 4005 are the decoder failures.
                if (4001 <= decoderCode && decoderCode < 4006) {
                    // Example: error code 4001 gives DECODER_INIT_FAILED, and 4003 gives
                    // DECODING_FAILED.
                    String reason = decoderCode == 4001 ? "DECODER_INIT_FAILED" : "DECODING_FAILED";
                    String currentReason = this.fallbackReason;
                    this.fallbackReason = currentReason == null ? describeFailure(reason) : currentReason;
                }
            }
        }
        int errorCode = error.errorCode;
        String stage;
        // Example: code 4003 logs stage=RUNTIME_DECODING; any code outside 4001 to 4005 logs
        // SOURCE_OR_PLAYBACK.
        switch (errorCode) {
            case 4001:
                stage = "INITIALIZATION";
                break;
            case 4002:
                stage = "CAPABILITY_QUERY";
                break;
            case 4003:
                stage = "RUNTIME_DECODING";
                break;
            case 4004:
            case 4005:
                stage = "FORMAT_CAPABILITY";
                break;
            default:
                stage = "SOURCE_OR_PLAYBACK";
                break;
        }
        String simpleName = error.getClass().getSimpleName();
        Throwable cause = error.getCause();
        // cause is logged as null when the error has none. FAILURE is written before endSession so
        // it still carries the session id; endSession then logs END with reason ERROR and closes
        // the session.
        logEvent("FAILURE", "stage=" + stage + " code=" + errorCode + " exception=" + simpleName + " cause=" + (cause != null ? cause.getClass().getSimpleName() : null) + " decoder=" + this.decoderName + " attempts=" + this.attempts + " next=STOP", false);
        endSession("ERROR");
    }

    public final synchronized void refreshDisplayInfo() {
        Object result;
        try {
            View view = this.surfaceView;
            Display display;
            if (view != null) {
                // A detached view is treated like no view: its display is not queried and support
                // becomes UNKNOWN.
                if (!view.isAttachedToWindow()) {
                    view = null;
                }
                if (view != null) {
                    display = view.getDisplay();
                } else {
                    display = null;
                }
            } else {
                display = null;
            }
            Display.HdrCapabilities hdrCapabilities;
            int[] supportedHdrTypes;
            if (display != null && (hdrCapabilities = display.getHdrCapabilities()) != null) {
                supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
            } else {
                supportedHdrTypes = null;
            }
            // HDR type 1 is Dolby Vision.
            this.outputSupport = supportedHdrTypes == null ? DisplaySupport.UNKNOWN
                    : ArraysKt.contains(supportedHdrTypes, 1) ? DisplaySupport.SUPPORTED : DisplaySupport.UNSUPPORTED;
            // The resulting text becomes displayDetail, for example "displayId=0 hdrTypes=[1, 2]
            // mode=... support=SUPPORTED source=BOUND_SURFACE"; a list without 1, such as [2, 3],
            // gives UNSUPPORTED.
            Object displayId = display != null ? Integer.valueOf(display.getDisplayId()) : "UNKNOWN";
            List hdrTypes = supportedHdrTypes != null ? ArraysKt.toList(supportedHdrTypes) : null;
            Display.Mode mode = display != null ? display.getMode() : null;
            DisplaySupport support = this.outputSupport;
            result = "displayId=" + displayId + " hdrTypes=" + hdrTypes + " mode=" + mode + " support=" + support + " source=BOUND_SURFACE";
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // outputSupport may already have been written before the throw, so it is forced back to
        // UNKNOWN.
        if (result instanceof Result.Failure) {
            this.outputSupport = DisplaySupport.UNKNOWN;
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // On failure the detail holds only the exception's simple class name.
        this.displayDetail = (String) (failure != null ? "support=UNKNOWN exception=".concat(failure.getClass().getSimpleName()) : result);
        this.displayLog.clear();
        // The DISPLAY line is logged on every refresh, even when nothing changed.
        logEvent("DISPLAY", this.displayDetail, false);
    }

    public final synchronized void rejectFormat(Format format, String value) {
        Intrinsics.checkNotNullParameter(format, "format");
        // The format is logged first, so the ROUTE line carries its new formatRevision.
        logFormatChange(format);
        this.routeName = "REJECT";
        // Unlike logPlaybackError, this replaces any earlier fallbackReason, and routeName REJECT
        // then appears in later END and FIRST_FRAME lines.
        this.fallbackReason = describeFailure(value);
        logEvent("ROUTE", "route=REJECT reason=" + value + " next=SELECT_COMPATIBLE_SOURCE_OR_STOP", true);
    }

    @Override
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        Intrinsics.checkNotNullParameter(format, "format");
        logFormatChange(format);
    }

    @Override
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
        Intrinsics.checkNotNullParameter(decoderName, "decoderName");
        // Logs DECODER_READY with the initialization duration in milliseconds.
        logEvent("DECODER_READY", "decoder=" + decoderName + " durationMs=" + durationMs, false);
    }
}
