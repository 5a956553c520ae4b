// Leftover moved out of app/ui/util/AppUtils.java (NOTES item 22); kept out of the build.
// filterSupportedDecoders: the Dolby Vision decoder filter on another version's DolbyVisionMetadata (profile,
// compatibility, filterEnabled, overrideReason) and a String logger. Nothing calls it; the built twin of this
// filtering is app/player/dolby/DolbyVisionVideoRenderer's own.
package app.ui.util;

import android.media.MediaCodecInfo;
import androidx.media3.common.Format;
import kotlin.ranges.IntRange;
import app.media.db.DispatchLambda;
import app.update.LambdaDispatcher;
import app.player.dolby.DisplaySupport;
import app.player.dolby.DolbyVisionMetadata;
import app.tv.layout.TaskDispatcher;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one static helper, filterSupportedDecoders, which takes every input it needs as an
 * argument and keeps no state of its own.
 */
final class AppUtilsLeftovers {
    /**
     * Asks the selector for the decoders of mimeType, classifies each one's format support,
     * decides whether to reject it, writes one log line per decoder and returns only the accepted
     * MediaCodecInfo entries, in the selector's order.
     */
    public static final ArrayList filterSupportedDecoders(androidx.media3.exoplayer.mediacodec.MediaCodecSelector codecSelector, boolean secureRequired, boolean tunnelingRequired, DispatchLambda logger, DolbyVisionMetadata dolbyVisionMetadata, TaskDispatcher taskDispatcher, Format format, String mimeType) {
        DisplaySupport displaySupport;
        Iterable decoderInfos;
        String rejection;
        String reason;
        try {
            decoderInfos = codecSelector.getDecoderInfos(mimeType, secureRequired, tunnelingRequired);
        } catch (Exception e) {
            // When the query fails, only the exception's simple class name is logged, and the
            // original exception is then rethrown unchanged to the caller.
            logger.invoke("requestedMime=" + mimeType + " support=UNKNOWN reason=QUERY_FAILED exception=" + e.getClass().getSimpleName());
            throw e;
        }
        Intrinsics.checkNotNull(decoderInfos);
        ArrayList arrayList = new ArrayList();
        for (Object next : decoderInfos) {
            androidx.media3.exoplayer.mediacodec.MediaCodecInfo codecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) next;
            Object supported;
            try {
                // Any Throwable from isFormatSupported is caught as a Result failure rather than
                // propagated. Such a decoder is classified UNKNOWN below and still goes through
                // the rejection checks.
                supported = Boolean.valueOf(codecInfo.isFormatSupported(format));
            } catch (Throwable th) {
                supported = kotlin.ResultKt.createFailure(th);
            }
            if (!(supported instanceof kotlin.Result.Failure)) {
                if (!((Boolean) supported).booleanValue()) {
                    displaySupport = DisplaySupport.UNSUPPORTED;
                } else {
                    // SUPPORTED needs all of these: the format is supported, the profile is within
                    // 0..10 inclusive, compatibility is non-null, width and height are positive,
                    // and the frame rate is above zero. Example: profile 8 at 1920x1080 with frame
                    // rate 0 stays UNKNOWN.
                    IntRange range = new IntRange(0, 10);
                    Integer profile = dolbyVisionMetadata.profile;
                    if (profile != null && range.contains(profile.intValue()) && dolbyVisionMetadata.compatibility != null && format.width > 0 && format.height > 0 && !(format.frameRate <= 0.0f)) {
                        displaySupport = DisplaySupport.SUPPORTED;
                    } else {
                        displaySupport = DisplaySupport.UNKNOWN;
                    }
                }
            } else {
                displaySupport = DisplaySupport.UNKNOWN;
            }
            String codecMimeType = codecInfo.mimeType;
            boolean tunneling = codecInfo.tunneling;
            boolean secure = codecInfo.secure;
            Intrinsics.checkNotNullExpressionValue(codecMimeType, "mimeType");
            // The output-side support is fetched from the task dispatcher again for each decoder,
            // not once for the whole list.
            DisplaySupport outputSupport = (DisplaySupport) taskDispatcher.invoke();
            Intrinsics.checkNotNullParameter(outputSupport, "displaySupport");
            // The checks run in a fixed order and the first match wins. A disabled filter accepts
            // every decoder. Next come the secure and tunneling requirements. Any MIME type other
            // than Dolby Vision is then accepted, so only Dolby Vision decoders reach the override
            // reason and the two support checks.
            if (!dolbyVisionMetadata.filterEnabled) {
                rejection = null;
            } else if (secureRequired && !secure) {
                rejection = "SECURE_DECODER_REQUIRED";
            } else if (tunnelingRequired && !tunneling) {
                rejection = "TUNNELING_DECODER_REQUIRED";
            } else if (!codecMimeType.equals("video/dolby-vision")) {
                rejection = null;
            } else {
                String overrideReason = dolbyVisionMetadata.overrideReason;
                if (overrideReason != null) {
                    rejection = overrideReason;
                } else {
                    // Output support is checked before format support, so a decoder that fails
                    // both is reported as OUTPUT_DOLBY_VISION_UNSUPPORTED. An UNKNOWN result never
                    // rejects.
                    DisplaySupport unsupported = DisplaySupport.UNSUPPORTED;
                    if (outputSupport == unsupported) {
                        rejection = "OUTPUT_DOLBY_VISION_UNSUPPORTED";
                    } else if (displaySupport == unsupported) {
                        rejection = "PROFILE_LEVEL_OR_SIZE_RATE_UNSUPPORTED";
                    } else {
                        rejection = null;
                    }
                }
            }
            // The reason starts as the decoder's role and is replaced by the rejection code when
            // there is one.
            if (Intrinsics.areEqual(codecMimeType, "video/dolby-vision")) {
                reason = "NATIVE_CANDIDATE";
            } else {
                reason = "BASE_LAYER_FALLBACK";
            }
            String decoderName = codecInfo.name;
            String codecMime = codecInfo.codecMimeType;
            MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.capabilities;
            MediaCodecInfo.CodecProfileLevel[] codecProfileLevelArr;
            // A decoder without capabilities or profile levels logs an empty profile list instead
            // of failing.
            if (codecCapabilities == null || (codecProfileLevelArr = codecCapabilities.profileLevels) == null) {
                codecProfileLevelArr = new MediaCodecInfo.CodecProfileLevel[0];
            }
            // The limit of -1 means every profile level is joined, with no truncation.
            String profiles = kotlin.collections.ArraysKt.joinToString(codecProfileLevelArr, ", ", "", "", -1, "...", new LambdaDispatcher(15));
            boolean capabilityFlag = codecInfo.hardwareAccelerated;
            boolean accepted = rejection == null;
            if (rejection != null) {
                reason = rejection;
            }
            logger.invoke("decoder=" + decoderName + " mime=" + codecMimeType + " codecMime=" + codecMime + " profiles=" + profiles + "" + capabilityFlag + " secureRequired=" + secureRequired + " secure=" + secure + " tunnelingRequired=" + tunnelingRequired + " tunneling=" + tunneling + " formatSupport=" + displaySupport + " accepted=" + accepted + " reason=" + reason);
            // Rejected decoders are still logged above. Only accepted ones are added to the
            // result.
            if (rejection == null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
