package app.media.codec

import org.jellyfin.sdk.model.api.DlnaProfileType
import org.jellyfin.sdk.model.api.EncodingContext
import org.jellyfin.sdk.model.api.MediaStreamProtocol
import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod
import org.jellyfin.sdk.model.deviceprofile.DeviceProfileBuilder

/**
 * The device profile the app reports to the Jellyfin server (`buildDeviceProfile(DeviceProfileBlock(...))`,
 * DispatchCallback kind 27): the streaming limit [maxBitrate] (bit/s); direct play of the common containers
 * with H.264 and those of HEVC, VP9 and AV1 the device decodes ([codecs]); passthrough audio (AC3, E-AC3,
 * DTS, TrueHD) only when [passthrough] is on; at most two audio channels when the audio output is
 * [downmixToStereo] or [downmix] is on; an HLS transcode to H.264/AAC otherwise; text subtitles delivered
 * as external files, image subtitles embedded. Written from its caller (the class was missing).
 */
class DeviceProfileBlock(
    private val downmixToStereo: Boolean,
    private val downmix: Boolean,
    private val codecs: MediaResourceHub,
    private val maxBitrate: Int,
    private val passthrough: Boolean,
) : (DeviceProfileBuilder) -> Unit {

    override fun invoke(profile: DeviceProfileBuilder) {
        val videoCodecs = mutableListOf("h264")
        if (codecs.supportsMimeType("video/hevc")) videoCodecs += "hevc"
        if (codecs.supportsMimeType("video/x-vnd.on2.vp9")) videoCodecs += "vp9"
        if (codecs.supportsMimeType("video/av01")) videoCodecs += "av1"
        val audioCodecs = mutableListOf("aac", "mp3", "mp2", "opus", "vorbis", "flac", "alac", "pcm_s16le")
        if (passthrough) audioCodecs += listOf("ac3", "eac3", "dts", "truehd")
        val channels = if (downmixToStereo || downmix) "2" else "8"

        profile.name = "AndroidTV"
        profile.maxStreamingBitrate = maxBitrate
        profile.maxStaticBitrate = maxBitrate
        profile.directPlayProfile {
            type = DlnaProfileType.VIDEO
            container("mp4", "m4v", "mkv", "webm", "mov", "ts", "mpegts", "avi", "flv", "3gp")
            videoCodec(*videoCodecs.toTypedArray())
            audioCodec(*audioCodecs.toTypedArray())
        }
        profile.directPlayProfile {
            type = DlnaProfileType.AUDIO
            audioCodec(*audioCodecs.toTypedArray())
        }
        profile.transcodingProfile {
            type = DlnaProfileType.VIDEO
            context = EncodingContext.STREAMING
            protocol = MediaStreamProtocol.HLS
            container = "ts"
            videoCodec("h264")
            audioCodec("aac")
            copyTimestamps = false
            maxAudioChannels = channels
        }
        profile.transcodingProfile {
            type = DlnaProfileType.AUDIO
            context = EncodingContext.STREAMING
            protocol = MediaStreamProtocol.HTTP
            container = "mp3"
            audioCodec("mp3")
            maxAudioChannels = "2"
        }
        for (format in listOf("srt", "subrip", "ass", "ssa", "vtt", "webvtt", "ttml")) {
            profile.subtitleProfile(format, SubtitleDeliveryMethod.EXTERNAL, null)
            profile.subtitleProfile(format, SubtitleDeliveryMethod.EMBED, null)
        }
        for (format in listOf("pgs", "pgssub", "dvdsub", "dvbsub")) {
            profile.subtitleProfile(format, SubtitleDeliveryMethod.EMBED, null)
        }
    }
}
