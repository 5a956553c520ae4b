package constraints;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import app.player.dolby.DisplaySupport;
import app.player.dolby.DolbyVisionMetadata;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The decoder selector DolbyVisionVideoRenderer.create builds for a Dolby Vision stream (written from that
 * caller): of the decoders the given selector lists, a video/dolby-vision decoder is kept only when the stream's
 * metadata has no conflict, the display (outputSupport) is not known to lack Dolby Vision and the decoder takes the
 * format, so playback prefers a native decoder that can show it and falls back to a base-layer decoder otherwise.
 * Each decoder's verdict goes to the capability log; the renderer puts the Dolby Vision decoders first.
 */
public final class DolbyVisionDecoderSelector implements MediaCodecSelector {
    private final DolbyVisionMetadata metadata;
    private final Format format;
    private final MediaCodecSelector selector;
    private final Function1 capabilityLog;
    private final Function0 outputSupport;

    public DolbyVisionDecoderSelector(DolbyVisionMetadata metadata, Format format, MediaCodecSelector selector, Function1 capabilityLog, Function0 outputSupport) {
        this.metadata = metadata;
        this.format = format;
        this.selector = selector;
        this.capabilityLog = capabilityLog;
        this.outputSupport = outputSupport;
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        ArrayList<MediaCodecInfo> accepted = new ArrayList<>();
        for (MediaCodecInfo decoder : selector.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)) {
            String rejection = null;
            if (MimeTypes.VIDEO_DOLBY_VISION.equals(decoder.mimeType)) {
                rejection = metadata.getConflictReason();
                if (rejection == null && outputSupport.invoke() == DisplaySupport.UNSUPPORTED) {
                    rejection = "OUTPUT_DOLBY_VISION_UNSUPPORTED";
                } else if (rejection == null && !decoder.isFormatSupported(format)) {
                    rejection = "PROFILE_LEVEL_OR_SIZE_RATE_UNSUPPORTED";
                }
            }
            String reason = rejection != null ? rejection : MimeTypes.VIDEO_DOLBY_VISION.equals(decoder.mimeType) ? "NATIVE_CANDIDATE" : "BASE_LAYER_FALLBACK";
            capabilityLog.invoke("decoder=" + decoder.name + " mime=" + decoder.mimeType + " hardware=" + decoder.hardwareAccelerated + " secure=" + decoder.secure + " tunneling=" + decoder.tunneling + " accepted=" + (rejection == null) + " reason=" + reason);
            if (rejection == null) {
                accepted.add(decoder);
            }
        }
        return accepted;
    }
}
