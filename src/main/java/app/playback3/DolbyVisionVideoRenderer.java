/*
 * Adds Dolby Vision handling on top of m_2, deciding per format, as parsed by
 * DolbyVisionFormats.parse, whether decoding may go on, and recording each decision in a shared
 * DolbyVisionDiagnostics. Decoder lookup in K0 and d0 passes the selector through
 * wrapCodecSelector. On a format change, T returns a fixed n_2 result when either side is Dolby
 * Vision. f0 rejects an unfit decoder by throwing; otherwise it logs the route and configuration
 * and stores lastFormat and dolbyVisionActive. h reads those two fields on each call to stop
 * output once the display reports Dolby Vision unsupported, and J clears them.
 */
package app.playback3;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import androidx.activity.y_2;
import androidx.media3.common.g1_2;
import androidx.media3.exoplayer.i2_2;
import androidx.media3.exoplayer.j0_2;
import androidx.media3.exoplayer.mediacodec.q_2;
import androidx.media3.exoplayer.mediacodec.v_2;
import androidx.media3.exoplayer.n_2;
import androidx.media3.exoplayer.video.k;
import androidx.media3.exoplayer.video.m_2;

import ordering.IntRange2;

import b8.DolbyVisionFormats;

import app.support.CodecConfiguration;

import app.db.query.DispatchFunction;

import java.util.ArrayList;

import app.work.QueueItem;

import kotlin.collections.s_2;
import kotlin.collections.t_2;

import app.measure.ProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import zi.h0_2;

public final class DolbyVisionVideoRenderer extends androidx.media3.exoplayer.video.m_2 {

    /**
     * Shared record of formats, routes and failures. f0 mutates it inside a block synchronized on
     * it, and its displaySupport field decides failures in f0 and h.
     */
    public final DolbyVisionDiagnostics diagnostics;

    /**
     * Format from the most recent f0 call that got past the failure checks; null until then and
     * again after J.
     */
    public g1_2 lastFormat;

    /**
     * True only when that f0 call paired a Dolby Vision format with a decoder whose type is
     * video/dolby-vision; together with lastFormat it arms the output check in h.
     */
    public boolean dolbyVisionActive;

    public DolbyVisionVideoRenderer(Context context, boolean hdrOutputEnabled, Handler handler,
                                    androidx.media3.exoplayer.j0_2 eventListener, DolbyVisionDiagnostics diagnostics) {
        super(createBuilder(context, hdrOutputEnabled, handler, eventListener));
        // Java runs super(...) first, so createBuilder runs before diagnostics is null-checked.
        Intrinsics.checkNotNullParameter(diagnostics, "diagnostics");
        this.diagnostics = diagnostics;
    }

    private static k createBuilder(Context context, boolean hdrOutputEnabled, Handler handler,
                                   androidx.media3.exoplayer.j0_2 eventListener) {
        // Fills a new k with the HDR flag, the handler, the listener and two fixed values; the
        // constructor hands the result to the superclass.
        k builder = new k(context);
        builder.d = 5000L;
        builder.e = hdrOutputEnabled;
        builder.f = handler;
        builder.g = eventListener;
        builder.h = 50;
        return builder;
    }

    @Override 
    public final void J() {
        // Cleared before super.J() so that h cannot raise the output failure for a format from
        // before the reset; f0 sets both fields again.
        this.lastFormat = null;
        this.dolbyVisionActive = false;
        super.J();
    }

    @Override 
    public final int K0(androidx.media3.exoplayer.mediacodec.v_2 mediaCodecSelector, g1_2 format) {
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(format, "format");
        // Non Dolby Vision formats keep the given selector; Dolby Vision formats get a QueueItem
        // around it.
        androidx.media3.exoplayer.mediacodec.v_2 selector = wrapCodecSelector(mediaCodecSelector, format);
        boolean isDolbyVisionCandidate = DolbyVisionFormats.parse(
                format.n, format.k).isDolbyVision;
        // A Dolby Vision format whose r field is set gets one more y_2 wrapper, applied outside
        // the QueueItem.
        if (isDolbyVisionCandidate && format.r != null) {
            selector = new y_2(0xf, selector);
        }
        return super.K0(selector, format);
    }

    @Override 
    public final n_2 T(androidx.media3.exoplayer.mediacodec.q_2 codecInfo,
                                g1_2 oldFormat, g1_2 newFormat) {
        Intrinsics.checkNotNullParameter(codecInfo, "codecInfo");
        Intrinsics.checkNotNullParameter(oldFormat, "oldFormat");
        DolbyVisionFormat oldDvFormat = DolbyVisionFormats.parse(
                oldFormat.n, oldFormat.k);
        DolbyVisionFormat newDvFormat = DolbyVisionFormats.parse(
                newFormat.n, newFormat.k);
        // When either side is Dolby Vision and the formats differ by equals, super.T is skipped
        // and an n_2 built with 0 and 2 is returned; equal formats, or two non Dolby Vision
        // formats, go to super.T.
        if (oldDvFormat.isDolbyVision || newDvFormat.isDolbyVision) {
            if (!oldFormat.equals(newFormat)) {
                return new n_2(codecInfo.a_4, oldFormat, newFormat, 0, 2);
            }
        }
        return super.T(codecInfo, oldFormat, newFormat);
    }

    @Override 
    public final ArrayList d0(androidx.media3.exoplayer.mediacodec.v_2 mediaCodecSelector,
                              g1_2 format, boolean requiresSecureDecoder) {
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(format, "format");
        DolbyVisionFormat dvFormat = DolbyVisionFormats.parse(
                format.n, format.k);
        // The format is recorded before the lookup, so diagnostics see it even when no decoder is
        // found.
        diagnostics.recordFormat(format);
        ArrayList decoders = super.d0(wrapCodecSelector(mediaCodecSelector, format),
                format, requiresSecureDecoder);
        // For Dolby Vision, the list from super.d0 is replaced by what s_2.w0 with an h_2(22)
        // argument and then s_2.C0 return; the emptiness check below runs on that result.
        if (dvFormat.isDolbyVision) {
            decoders = s_2.C0(s_2.w0(decoders,
                    new androidx.constraintlayout.core.h_2(22)));
        }
        // An empty list is recorded as a failure only for Dolby Vision formats; other formats
        // return it silently.
        if (dvFormat.isDolbyVision && decoders.isEmpty()) {
            diagnostics.recordFailure(format, "NO_COMPATIBLE_DV_DECODER");
        }
        return decoders;
    }

    @Override 
    public final CodecConfiguration f0(androidx.media3.exoplayer.mediacodec.q_2 codecInfo,
                                                  g1_2 format, MediaCrypto crypto, float operatingRate) {
        Intrinsics.checkNotNullParameter(format, "format");
        DolbyVisionFormat dvFormat = DolbyVisionFormats.parse(
                format.n, format.k);
        // For Dolby Vision, UNSUPPORTED when codecInfo.e rejects the format; SUPPORTED when the
        // profile is in the 0 to 10 range, the level is present and u, v and y are positive;
        // UNKNOWN otherwise. A null profile, for example, yields UNKNOWN even when e accepts the
        // format.
        SupportLevel formatSupport;
        if (!dvFormat.isDolbyVision) {
            formatSupport = SupportLevel.UNKNOWN;
        } else {
            Object result;
            try {
                if (!codecInfo.e(format)) {
                    result = SupportLevel.UNSUPPORTED;
                } else {
                    IntRange2 validProfileRange = new IntRange2(0, 10, 1);
                    Integer profile = dvFormat.profile;
                    if (profile == null || !validProfileRange.contains(profile)
                            || dvFormat.level == null || format.u <= 0 || format.v <= 0
                            || format.y <= 0.0f) {
                        result = SupportLevel.UNKNOWN;
                    } else {
                        result = SupportLevel.SUPPORTED;
                    }
                }
            } catch (Throwable t) {
                // A throw from these checks goes through x6.c_2.u, and an h0_2 result is mapped to
                // UNKNOWN just below.
                result = x6.c_2.u(t);
            }
            if (result instanceof h0_2) {
                result = SupportLevel.UNKNOWN;
            }
            formatSupport = (SupportLevel) result;
        }
        boolean secureDecoderRequired = false;
        // A secure decoder is asked about only when a MediaCrypto is given, using format.n, or the
        // decoder's b when n is null.
        if (crypto != null) {
            String mimeType = format.n;
            if (mimeType == null) {
                mimeType = codecInfo.b;
                Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
            }
            if (crypto.requiresSecureDecoderComponent(mimeType)) {
                secureDecoderRequired = true;
            }
        }
        String decoderMimeType = codecInfo.b;
        Intrinsics.checkNotNullExpressionValue(decoderMimeType, "mimeType");
        SupportLevel outputSupport = diagnostics.displaySupport;
        boolean decoderSupportsSecurePlayback = codecInfo.g;
        i2_2 rendererConfiguration = C;
        // getClass() here only makes a null C throw.
        rendererConfiguration.getClass();
        boolean tunneling = rendererConfiguration.b;
        boolean decoderSupportsTunneling = codecInfo.f;
        SupportLevel supportLevel = outputSupport;
        Intrinsics.checkNotNullParameter(supportLevel, "displaySupport");
        String failureReason = null;
        // Only Dolby Vision formats can fail, and the first matching check wins: secure need, then
        // tunneling, then, on a video/dolby-vision decoder only, the parser's errorReason, then an
        // UNSUPPORTED display, then an UNSUPPORTED format. A Dolby Vision format on another
        // decoder type can fail only the first two checks.
        if (dvFormat.isDolbyVision) {
            if (secureDecoderRequired && !decoderSupportsSecurePlayback) {
                failureReason = "SECURE_DECODER_REQUIRED";
            } else if (tunneling && !decoderSupportsTunneling) {
                failureReason = "TUNNELING_DECODER_REQUIRED";
            } else if (decoderMimeType.equals("video/dolby-vision")) {
                failureReason = dvFormat.errorReason;
                if (failureReason == null) {
                    if (supportLevel == SupportLevel.UNSUPPORTED) {
                        failureReason = "OUTPUT_DOLBY_VISION_UNSUPPORTED";
                    } else if (formatSupport == SupportLevel.UNSUPPORTED) {
                        failureReason = "PROFILE_LEVEL_OR_SIZE_RATE_UNSUPPORTED";
                    }
                }
            }
        }
        // The failure is recorded and thrown before lastFormat, dolbyVisionActive and super.f0 are
        // touched, so those keep their earlier values.
        if (failureReason != null) {
            diagnostics.recordFailure(format, failureReason);
            throw new IllegalStateException(failureReason);
        }
        DolbyVisionDiagnostics dvDiagnostics = diagnostics;
        String decoderName = codecInfo.a_4;
        Intrinsics.checkNotNullExpressionValue(decoderName, "name");
        // Holding the diagnostics monitor keeps the attempt count, decoder name, cleared failure,
        // route and ROUTE log together for other code that synchronizes on the same object.
        synchronized (dvDiagnostics) {
            dvDiagnostics.recordFormat(format);
            dvDiagnostics.attempt++;
            dvDiagnostics.decoderName = decoderName;
            dvDiagnostics.failureReason = null;
            DolbyVisionFormat f = DolbyVisionFormats.parse(
                    format.n, format.k);
            // A DV format is routed NATIVE_DV only on a DV decoder. A non-DV decoder plays the
            // base layer, logged separately below.
            String route = f.isDolbyVision && Intrinsics.areEqual(codecInfo.b, "video/dolby-vision") ? "NATIVE_DV" : "STANDARD";
            dvDiagnostics.route = route;
            boolean standardRoute = route.equals("STANDARD");
            // On NATIVE_DV, formatSupport is SUPPORTED or UNKNOWN, because UNSUPPORTED on a
            // video/dolby-vision decoder threw above. The reason is MATCHED_FORMAT_AND_OUTPUT only
            // when the format and display are both SUPPORTED; a null profile, for example, gives
            // CONTROLLED_NATIVE_ATTEMPT.
            String validationReason = standardRoute ? "STANDARD_MEDIA3_PATH"
                    : formatSupport == SupportLevel.SUPPORTED
                            && dvDiagnostics.displaySupport == SupportLevel.SUPPORTED
                    ? "MATCHED_FORMAT_AND_OUTPUT" : "CONTROLLED_NATIVE_ATTEMPT";
            String r = dvDiagnostics.route;
            int attempt = dvDiagnostics.attempt;
            SupportLevel outputSupport2 = dvDiagnostics.displaySupport;
            dvDiagnostics.log("ROUTE", "route=" + r + " attempt=" + attempt
                    + " formatSupport=" + formatSupport + " outputSupport="
                    + outputSupport2 + " reason=" + validationReason + " verified=false", false);
        }
        // A Dolby Vision format that got this far on a decoder of another type is logged as a
        // base-layer fallback, and the diagnostics profile becomes -1 when the format has none.
        if (dvFormat.isDolbyVision && !Intrinsics.areEqual(codecInfo.b, "video/dolby-vision")) {
            DolbyVisionDiagnostics dvDiag = diagnostics;
            Integer profile2 = dvFormat.profile;
            String decoderName2 = codecInfo.a_4;
            Intrinsics.checkNotNullExpressionValue(decoderName2, "name");
            dvDiag.getClass();
            dvDiag.profile = profile2 == null ? Integer.valueOf(-1) : profile2;
            Object obj2 = profile2 == null ? "unknown" : profile2;
            // Only profiles 5 and 10 set colourMayBeWrong; profile 8 logs false, and a null
            // profile logs unknown with false.
            boolean colourMayBeWrong = profile2 != null && profile2 == 5
                    || profile2 != null && profile2 == 10;
            dvDiag.log("BASE_LAYER_FALLBACK", "profile=" + obj2 + " decoder=" + decoderName2
                    + " colourMayBeWrong=" + colourMayBeWrong, false);
        }
        // Stored before super.f0, so both are set even if super.f0 throws; dolbyVisionActive
        // repeats the NATIVE_DV route test above.
        this.lastFormat = format;
        this.dolbyVisionActive = dvFormat.isDolbyVision
                && Intrinsics.areEqual(codecInfo.b, "video/dolby-vision");
        CodecConfiguration config = super.f0(codecInfo, format, crypto, operatingRate);
        MediaFormat mediaFormat = (MediaFormat) config.c;
        DolbyVisionDiagnostics dvd = diagnostics;
        String decoderName3 = codecInfo.a_4;
        String inputMime = format.n;
        // Profile and level come from the MediaFormat that super.f0 built, with UNKNOWN when a key
        // is absent, so the log shows the configured values rather than the parsed ones.
        String configuredMime = mediaFormat.getString("mime");
        Object profile3 = mediaFormat.containsKey("profile") ? Integer.valueOf(mediaFormat.getInteger("profile")) : "UNKNOWN";
        Object level = mediaFormat.containsKey("level") ? Integer.valueOf(mediaFormat.getInteger("level")) : "UNKNOWN";
        Iterable<byte[]> csdLengths1 = format.q;
        Intrinsics.checkNotNullExpressionValue(csdLengths1, "initializationData");
        // Only the sizes of format.q's byte arrays are logged; arrays of 24 and 8 bytes print as
        // csdLengths=[24, 8].
        ArrayList csdLengths2 = new ArrayList(t_2.A(csdLengths1, 10));
        for (byte[] bytes : csdLengths1) {
            csdLengths2.add(Integer.valueOf(bytes.length));
        }
        boolean decoderSupportsSecurePlayback2 = codecInfo.g;
        i2_2 rendererConfiguration2 = C;
        rendererConfiguration2.getClass();
        boolean tunneling2 = rendererConfiguration2.b;
        StringBuilder sb = new StringBuilder();
        sb.append("decoder=");
        sb.append(decoderName3);
        sb.append(" inputMime=");
        sb.append(inputMime);
        sb.append(" configuredMime=");
        sb.append(configuredMime);
        sb.append(" profile=");
        sb.append(profile3);
        sb.append(" level=");
        sb.append(level);
        sb.append(" csdLengths=");
        sb.append(csdLengths2);
        sb.append(" secureRequired=");
        sb.append(secureDecoderRequired);
        sb.append(" secure=");
        sb.append(decoderSupportsSecurePlayback2);
        sb.append(" tunneling=");
        sb.append(tunneling2);
        sb.append(" rewrittenByApp=false");
        // Written only after configuration succeeded; the config from super.f0 is returned
        // unchanged.
        dvd.log("CONFIGURE", sb.toString(), false);
        return config;
    }

    public final androidx.media3.exoplayer.mediacodec.v_2 wrapCodecSelector(
            androidx.media3.exoplayer.mediacodec.v_2 selector, g1_2 format) {
        // Both helpers are built on every call, before the null checks, though only the Dolby
        // Vision branch uses them.
        ProviderFactory providerFactory = new ProviderFactory(8, this);
        DispatchFunction dispatchFunction = new DispatchFunction(22, this, format);
        Intrinsics.checkNotNullParameter(selector, "selector");
        Intrinsics.checkNotNullParameter(format, "format");
        DolbyVisionFormat dvFormat = DolbyVisionFormats.parse(
                format.n, format.k);
        // Dolby Vision formats get a QueueItem holding the parsed format, the format, the selector
        // and both helpers.
        if (!dvFormat.isDolbyVision) {
            return selector;
        }
        return new QueueItem(dvFormat, format, selector, dispatchFunction, providerFactory);
    }

    @Override 
    public final void h(long positionUs, long outputStreamOffsetUs) {
        try {
            g1_2 format = this.lastFormat;
            // Rechecked on every call, so a display reported unsupported after f0 still stops
            // output. The branch needs lastFormat set and dolbyVisionActive true, so base-layer
            // and non Dolby Vision playback never take it.
            if (format != null && this.dolbyVisionActive
                    && diagnostics.displaySupport == SupportLevel.UNSUPPORTED) {
                diagnostics.recordFailure(format, "OUTPUT_DOLBY_VISION_UNSUPPORTED");
                // The failure is recorded first; then the exception that H builds from the
                // IllegalStateException, the format, false and 4005 is thrown.
                throw H(new IllegalStateException("OUTPUT_DOLBY_VISION_UNSUPPORTED"),
                        format, false, 4005);
            }
            super.h(positionUs, outputStreamOffsetUs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at run time and the original object leaves
        // with its own type and stack trace. The method never returns; the throw at the call site
        // only satisfies the compiler.
        throw (T) thrown;
    }
}
