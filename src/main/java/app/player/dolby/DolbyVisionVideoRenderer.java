/*
 * Extends Media3's MediaCodecVideoRenderer so that Dolby Vision streams are steered to suitable
 * decoders and each routing decision is recorded in a shared DolbyVisionDiagnostics object. For
 * Dolby Vision formats, supportsFormat and getDecoderInfos swap the codec selector for one built
 * by create, and getDecoderInfos also reorders the decoders it returns. getMediaCodecConfiguration
 * then rejects unsuitable decoder and format pairs by throwing, logs the chosen route, and records
 * the format and whether a native Dolby Vision decoder is in use. render reads that record on
 * every call, and onDisabled clears it.
 */
package app.player.dolby;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import androidx.activity.ResultCallbackOrCodecSelector;
import androidx.constraintlayout.core.ComparatorByKind;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.media.db.BoundCallback;
import app.tv.layout.TaskDispatcher;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import constraints.DolbyVisionDecoderSelector;
import net.DolbyVision;
import kotlin.ranges.IntRange;
import kotlin.Result;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Video renderer with Dolby Vision decoder routing and diagnostics.
 */
public final class DolbyVisionVideoRenderer extends MediaCodecVideoRenderer {

    /**
     * Shared with other code that reads output support and collects events;
     * getMediaCodecConfiguration locks on this object while it updates the attempt, decoder and
     * route fields.
     */
    public final DolbyVisionDiagnostics diagnostics;
    /**
     * Format from the most recent getMediaCodecConfiguration call that got past the rejection
     * checks; null before that and after onDisabled. render checks output support only while this
     * is non-null.
     */
    private Format lastFormat = null;
    /**
     * True only when that configuration paired a Dolby Vision format with a decoder whose MIME
     * type is video/dolby-vision; base-layer fallback leaves it false, so render then skips its
     * output check.
     */
    private boolean dolbyVisionActive = false;

    /**
     * Builds the renderer options passed to the superclass constructor.
     */
    private static MediaCodecVideoRenderer.Builder createOptions(Context context, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener) {
        // Joining time is set to 5000 ms and dropped frames are reported after 50 drops; the
        // decoder fallback flag, handler and listener come straight from the constructor
        // arguments.
        final MediaCodecVideoRenderer.Builder builder = new MediaCodecVideoRenderer.Builder(context);

        builder.setAllowedJoiningTimeMs(5000L);

        builder.setEnableDecoderFallback(enableDecoderFallback);

        builder.setEventHandler(eventHandler);

        builder.setEventListener(eventListener);

        builder.setMaxDroppedFramesToNotify(50);

        return builder;
    }

    public DolbyVisionVideoRenderer(Context context, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, DolbyVisionDiagnostics diagnostics) {
        // createOptions runs before the diagnostics null check, so a null diagnostics fails only
        // after the superclass has been built.
        super(createOptions(context, enableDecoderFallback, eventHandler, eventListener));
        Intrinsics.checkNotNullParameter(diagnostics, "diagnostics");
        this.diagnostics = diagnostics;
    }

    @Override
    public final void onDisabled() {
        // Clearing both fields stops render from checking output support against a format left
        // over from an earlier enablement.
        lastFormat = null;
        this.dolbyVisionActive = false;

        super.onDisabled();
    }

    @Override
    public final int supportsFormat(MediaCodecSelector mediaCodecSelector, Format inputFormat) throws MediaCodecUtil.DecoderQueryException {
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(inputFormat, "format");

        final DolbyVisionMetadata metadata = DolbyVision.parseDolbyVision(inputFormat.sampleMimeType, inputFormat.codecs);
        // create returns the caller's selector unchanged for formats that are not Dolby Vision, so
        // only Dolby Vision content is queried through a filtered decoder list.
        final MediaCodecSelector filteredSelector = create(mediaCodecSelector, inputFormat);

        // Dolby Vision content that carries DRM init data gets a further wrapper around the
        // filtered selector; every other format is queried with the filtered selector alone.
        return super.supportsFormat(metadata.getHasDolbyVision() && inputFormat.drmInitData != null ? new ResultCallbackOrCodecSelector(15, filteredSelector) : filteredSelector, inputFormat);
    }

    @Override
    public final DecoderReuseEvaluation canReuseCodec(MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {
        Intrinsics.checkNotNullParameter(codecInfo, "codecInfo");
        Intrinsics.checkNotNullParameter(oldFormat, "oldFormat");

        final DolbyVisionMetadata oldDv = DolbyVision.parseDolbyVision(oldFormat.sampleMimeType, oldFormat.codecs);
        final DolbyVisionMetadata newDv = DolbyVision.parseDolbyVision(newFormat.sampleMimeType, newFormat.codecs);

        // Any change of format while either side is Dolby Vision forces a fresh codec. For
        // example, switching from a plain HEVC rendition to a Dolby Vision one returns
        // REUSE_RESULT_NO. Identical formats, or two formats that are not Dolby Vision, fall
        // through to the superclass rules.
        if ((oldDv.getHasDolbyVision() || newDv.getHasDolbyVision()) && !Intrinsics.areEqual(oldFormat, newFormat)) {
            return new DecoderReuseEvaluation(codecInfo.name, oldFormat, newFormat, DecoderReuseEvaluation.REUSE_RESULT_NO, 2);
        }
        return super.canReuseCodec(codecInfo, oldFormat, newFormat);
    }

    @Override
    public final List getDecoderInfos(MediaCodecSelector mediaCodecSelector, Format inputFormat, boolean requireSecureDecoder) throws MediaCodecUtil.DecoderQueryException {
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(inputFormat, "format");

        final DolbyVisionMetadata metadata = DolbyVision.parseDolbyVision(inputFormat.sampleMimeType, inputFormat.codecs);

        // Logged on every decoder query, before any decoder is chosen; getMediaCodecConfiguration
        // logs the same format again when a decoder is configured.
        diagnostics.logFormatChange(inputFormat);

        List decoders = super.getDecoderInfos(create(mediaCodecSelector, inputFormat), inputFormat, requireSecureDecoder);

        if (metadata.getHasDolbyVision()) {
            // Only Dolby Vision lists are re-sorted, into a new mutable list; other formats keep
            // the superclass order.
            decoders = CollectionsKt.toMutableList(CollectionsKt.sortedWith(decoders, new ComparatorByKind(22)));
        }

        // An empty Dolby Vision list is recorded as a rejection but is still returned, leaving the
        // superclass to handle the lack of a decoder.
        if (metadata.getHasDolbyVision() && decoders.isEmpty()) {
            diagnostics.rejectFormat(inputFormat, "NO_COMPATIBLE_DV_DECODER");
        }

        return decoders;
    }

    @Override
    public final MediaCodecAdapter.Configuration getMediaCodecConfiguration(MediaCodecInfo codecInfo, Format inputFormat, MediaCrypto mediaCrypto, float codecOperatingRate) {
        Intrinsics.checkNotNullParameter(inputFormat, "format");

        final DolbyVisionMetadata metadata = DolbyVision.parseDolbyVision(inputFormat.sampleMimeType, inputFormat.codecs);
        final DisplaySupport formatSupport;
        // formatSupport stays UNKNOWN for input that is not Dolby Vision, so it cannot cause a
        // rejection below.
        if (!metadata.getHasDolbyVision()) {
            formatSupport = DisplaySupport.UNKNOWN;
        } else {
            Object supportResult;
            try {
                // A codec that reports the format as unhandled gives UNSUPPORTED. Otherwise
                // profile 8 with a level at 3840x2160 and 24 fps gives SUPPORTED, while a missing
                // frame rate, which is not above zero, gives UNKNOWN.
                if (!codecInfo.isFormatSupported(inputFormat)) {
                    supportResult = DisplaySupport.UNSUPPORTED;
                } else {
                    // Supported only with a known profile and level, a positive size and a positive frame rate.
                    IntRange knownProfiles = new IntRange(0, 10);
                    Integer profile = metadata.getProfile();
                    // The profile range is inclusive, so profiles 0 and 10 both count as known.
                    if (profile != null && knownProfiles.contains(profile) && metadata.getLevel() != null
                            && inputFormat.width > 0 && inputFormat.height > 0 && !(inputFormat.frameRate <= 0.0F)) {
                        supportResult = DisplaySupport.SUPPORTED;
                    } else {
                        supportResult = DisplaySupport.UNKNOWN;
                    }
                }
            } catch (Throwable t) {
                supportResult = ResultKt.createFailure(t);
            }
            // Any exception from the capability query or the checks is wrapped as a failure and
            // treated as UNKNOWN, so on its own it never rejects the decoder.
            formatSupport = supportResult instanceof Result.Failure ? DisplaySupport.UNKNOWN : (DisplaySupport) supportResult;
        }
        final boolean requiredSecure;

        // Without MediaCrypto no secure decoder is required. With it, the crypto object decides,
        // using the sample MIME type or, when that is null, the codec's MIME type.
        if (mediaCrypto != null) {
            String sampleMimeType = inputFormat.sampleMimeType;
            if (sampleMimeType == null) {
                sampleMimeType = codecInfo.mimeType;
                Intrinsics.checkNotNullExpressionValue(sampleMimeType, "mimeType");
            }
            requiredSecure = mediaCrypto.requiresSecureDecoderComponent(sampleMimeType);
        } else {
            requiredSecure = false;
        }

        final String mimeType = codecInfo.mimeType;
        Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");

        // Output support is read once here from diagnostics; render reads it again on every call.
        DisplaySupport displaySupport = diagnostics.outputSupport;
        boolean codecIsSecure = codecInfo.secure;
        RendererConfiguration configuration = getConfiguration();
        boolean tunnelingEnabled = configuration.tunneling;
        boolean codecIsTunnel = codecInfo.tunneling;

        Intrinsics.checkNotNullParameter(displaySupport, "displaySupport");

        String rejectReason;

        // Checks run in order and the first failing one wins: secure requirement, tunneling
        // requirement, then, only for a native video/dolby-vision codec, the metadata conflict,
        // output support and format support. Dolby Vision input on any other codec skips the last
        // three, and UNKNOWN support never rejects.
        if (metadata.getHasDolbyVision()) {
            if (requiredSecure && !codecIsSecure) {
                rejectReason = "SECURE_DECODER_REQUIRED";
            } else if (tunnelingEnabled && !codecIsTunnel) {
                rejectReason = "TUNNELING_DECODER_REQUIRED";
            } else if (mimeType.equals("video/dolby-vision")) {
                rejectReason = metadata.getConflictReason();
                if (rejectReason == null) {
                    DisplaySupport displaySupportUnsupported = DisplaySupport.UNSUPPORTED;
                    if (displaySupport == displaySupportUnsupported) {
                        rejectReason = "OUTPUT_DOLBY_VISION_UNSUPPORTED";
                    } else if (formatSupport == displaySupportUnsupported) {
                        rejectReason = "PROFILE_LEVEL_OR_SIZE_RATE_UNSUPPORTED";
                    } else {
                        rejectReason = null;
                    }
                }
            } else {
                rejectReason = null;
            }
        } else {
            rejectReason = null;
        }

        String name;

        // The rejection is recorded before the exception is thrown, so the reason reaches
        // diagnostics even though the exception ends this configuration attempt.
        if (rejectReason != null) {
            diagnostics.rejectFormat(inputFormat, rejectReason);
            throw new IllegalStateException(rejectReason);
        }

        final DolbyVisionDiagnostics diagnostics1 = this.diagnostics;
        name = codecInfo.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");

        // Holding the diagnostics lock keeps the attempt count, decoder and route fields
        // consistent with the logged line for any other code that locks the same object.
        synchronized (diagnostics1) {
            diagnostics1.logFormatChange(inputFormat);
            diagnostics1.attempts++;
            diagnostics1.decoderName = name;
            diagnostics1.fallbackReason = null;

            DolbyVisionMetadata inputDv = DolbyVision.parseDolbyVision(inputFormat.sampleMimeType, inputFormat.codecs);
            // NATIVE_DV needs both Dolby Vision input and a video/dolby-vision codec. Dolby Vision
            // input on another codec counts as STANDARD here and is logged as a base-layer
            // fallback below.
            String routeName = inputDv.getHasDolbyVision() && Intrinsics.areEqual(codecInfo.mimeType, "video/dolby-vision") ? "NATIVE_DV" : "STANDARD";
            diagnostics1.routeName = routeName;

            // For example, a native route with formatSupport UNKNOWN because the frame rate is
            // missing, and output SUPPORTED, gives CONTROLLED_NATIVE_ATTEMPT. Only SUPPORTED on
            // both sides gives MATCHED_FORMAT_AND_OUTPUT.
            String routeDecisionReason
                    = routeName.equals("STANDARD") ? "STANDARD_MEDIA3_PATH"
                    : formatSupport == DisplaySupport.SUPPORTED && diagnostics1.outputSupport == DisplaySupport.SUPPORTED ? "MATCHED_FORMAT_AND_OUTPUT"
                    : "CONTROLLED_NATIVE_ATTEMPT";

            diagnostics1.logEvent(
                    "ROUTE",
                    "route=" + diagnostics1.routeName + " attempt=" + diagnostics1.attempts + " formatSupport=" + formatSupport + " outputSupport=" + diagnostics1.outputSupport + " reason=" + routeDecisionReason + " verified=false", false);
        }

        if (metadata.getHasDolbyVision() && !Intrinsics.areEqual(codecInfo.mimeType, "video/dolby-vision")) {
            DolbyVisionDiagnostics fallbackDiagnostics = this.diagnostics;
            Integer profileId = metadata.getProfile();
            String fallbackDecoderName = codecInfo.name;
            Intrinsics.checkNotNullExpressionValue(fallbackDecoderName, "name");
            // An unknown profile is stored as -1 but logged as unknown.
            fallbackDiagnostics.baseLayerProfile = profileId == null ? Integer.valueOf(-1) : profileId;
            Object profileLabel = profileId == null ? "unknown" : profileId;
            // Profiles 5 and 10 have no compatible base layer, so colours may be off.
            boolean colourMayBeWrong = profileId != null && profileId.intValue() == 5 || profileId != null && profileId.intValue() == 10;
            fallbackDiagnostics.logEvent("BASE_LAYER_FALLBACK", "profile=" + profileLabel + " decoder=" + fallbackDecoderName + " colourMayBeWrong=" + colourMayBeWrong, false);
        }

        // Both are set before the superclass builds the configuration; render reads them on every
        // call.
        lastFormat = inputFormat;
        dolbyVisionActive = metadata.getHasDolbyVision() && Intrinsics.areEqual(codecInfo.mimeType, "video/dolby-vision");

        MediaCodecAdapter.Configuration result = super.getMediaCodecConfiguration(codecInfo, inputFormat, mediaCrypto, codecOperatingRate);
        // The MediaFormat is read back after the superclass has filled it, so the log shows what
        // the codec actually receives; profile and level print UNKNOWN when their keys are absent.
        MediaFormat formatAfter = (MediaFormat) result.mediaFormat;

        DolbyVisionDiagnostics diagnostics2 = this.diagnostics;
        String decoderName = codecInfo.name;
        name = inputFormat.sampleMimeType;
        String formatAfterMime = formatAfter.getString("mime");
        Object formatAfterProfile = formatAfter.containsKey("profile") ? Integer.valueOf(formatAfter.getInteger("profile")) : "UNKNOWN";
        Object formatAfterLevel = formatAfter.containsKey("level") ? Integer.valueOf(formatAfter.getInteger("level")) : "UNKNOWN";

        Iterable initData = inputFormat.initializationData;
        Intrinsics.checkNotNullExpressionValue(initData, "initializationData");

        // csdLengths lists the byte length of each initialization buffer in order, so buffers of
        // 23 and 8 bytes log as [23, 8]; the capacity hint falls back to 10 when the Iterable's
        // size is unknown.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(initData, 10));
        Iterator iterator = ((Iterable) initData).iterator();
        while (iterator.hasNext()) {
            byte[] bArr = (byte[]) iterator.next();
            destination.add(Integer.valueOf(bArr.length));
        }

        diagnostics2.logEvent(
                "CONFIGURE",
                "decoder=" + decoderName
                        + " inputMime=" + name
                        + " configuredMime=" + formatAfterMime
                        + " profile=" + formatAfterProfile
                        + " level=" + formatAfterLevel
                        + " csdLengths=" + destination
                        + " secureRequired=" + requiredSecure
                        + " secure=" + codecIsSecure
                        + " tunneling=" + getConfiguration().tunneling
                        + " rewrittenByApp=false", false);

        return result;
    }

    public final MediaCodecSelector create(MediaCodecSelector mediaCodecSelector, Format inputFormat) {
        // These two callback objects hand this renderer and the format to
        // DolbyVisionDecoderSelector.
        final TaskDispatcher taskDispatcher = new TaskDispatcher(9, this);
        final BoundCallback dispatchLambda = new BoundCallback(22, this, inputFormat);

        Intrinsics.checkNotNullParameter(mediaCodecSelector, "selector");
        Intrinsics.checkNotNullParameter(inputFormat, "format");

        DolbyVisionMetadata metadata = DolbyVision.parseDolbyVision(inputFormat.sampleMimeType, inputFormat.codecs);
        // Formats that are not Dolby Vision get the caller's selector back unchanged, so only
        // Dolby Vision formats see this renderer's decoder filtering.
        return !metadata.getHasDolbyVision()
                ? mediaCodecSelector
                : new DolbyVisionDecoderSelector(metadata, inputFormat, mediaCodecSelector, dispatchLambda, taskDispatcher);
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        Format format = this.lastFormat;
        // outputSupport is checked on every render call. If it reads UNSUPPORTED while a native
        // Dolby Vision decoder is active, the call records the rejection and throws a renderer
        // exception instead of rendering. Base-layer fallback and other playback skip the check.
        if (format != null && this.dolbyVisionActive) {
            DolbyVisionDiagnostics diagnostics = this.diagnostics;
            if (diagnostics.outputSupport == DisplaySupport.UNSUPPORTED) {
                diagnostics.rejectFormat(format, "OUTPUT_DOLBY_VISION_UNSUPPORTED");

                throw createRendererException(new IllegalStateException("OUTPUT_DOLBY_VISION_UNSUPPORTED"), format, false, 4005);
            }
        }
        super.render(positionUs, elapsedRealtimeUs);
    }
}
