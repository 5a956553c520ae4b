package net;

import app.player.dolby.DolbyVisionMetadata;

import java.util.Locale;

import kotlin.text.MatchResult;

/**
 * Reads the Dolby Vision facts of a video format from its sample MIME type and codecs string
 * (written from its callers, DolbyVisionDiagnostics and LocalPlayerListener, and from the codec set
 * and pattern that DolbyVisionMetadata holds).
 */
public final class DolbyVision {

    private DolbyVision() {
    }

    /**
     * A format is Dolby Vision when its MIME type is video/dolby-vision or one of its codecs has a
     * Dolby Vision tag. "dvhe.08.06" gives profile 8, level 6 and base codec HEVC. A Dolby Vision
     * MIME type without such a codec is a MIME_CODEC_CONFLICT; a tag whose base codec differs from
     * the one its profile is coded on (profiles 4, 5, 7 and 8 on HEVC, 9 on AVC, 10 on AV1) is a
     * PROFILE_BASE_CODEC_CONFLICT.
     */
    public static DolbyVisionMetadata parseDolbyVision(String sampleMimeType, String codecs) {
        boolean dolbyVisionMime = "video/dolby-vision".equals(sampleMimeType);
        String codec = null;
        if (codecs != null) {
            for (String part : codecs.split(",")) {
                String candidate = part.trim().toLowerCase(Locale.ROOT);
                int dot = candidate.indexOf('.');
                String tag = dot < 0 ? candidate : candidate.substring(0, dot);
                if (DolbyVisionMetadata.dolbyVisionCodecs.contains(tag)) {
                    codec = candidate;
                    break;
                }
            }
        }
        if (codec == null) {
            // Bit 16 leaves the conflict empty: a plain format is no conflict.
            return new DolbyVisionMetadata(dolbyVisionMime ? 0 : 16, dolbyVisionMime);
        }
        String tag = codec.indexOf('.') < 0 ? codec : codec.substring(0, codec.indexOf('.'));
        String baseCodec = baseCodecOfTag(tag);
        MatchResult match = DolbyVisionMetadata.profileCodecPattern.matchEntire(codec);
        if (match == null) {
            // "dovi" and malformed strings name no profile or level.
            return new DolbyVisionMetadata(true, null, null, baseCodec, null);
        }
        Integer profile = Integer.valueOf(match.getGroupValues().get(2));
        Integer level = Integer.valueOf(match.getGroupValues().get(3));
        String profileBase = baseCodecOfProfile(profile);
        String conflict = profileBase != null && !profileBase.equals(baseCodec) ? "PROFILE_BASE_CODEC_CONFLICT" : null;
        return new DolbyVisionMetadata(true, profile, level, baseCodec, conflict);
    }

    private static String baseCodecOfTag(String tag) {
        switch (tag) {
            case "dvhe":
            case "dvh1":
                return "HEVC";
            case "dvav":
            case "dva1":
                return "AVC";
            case "dav1":
                return "AV1";
            default:
                return "UNKNOWN";
        }
    }

    private static String baseCodecOfProfile(int profile) {
        switch (profile) {
            case 4:
            case 5:
            case 7:
            case 8:
                return "HEVC";
            case 9:
                return "AVC";
            case 10:
                return "AV1";
            default:
                return null;
        }
    }
}
