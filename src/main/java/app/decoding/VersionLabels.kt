package app.decoding

import app.media6.MediaVersion

/**
 * The text lines of a row in the details screen's version panel (app/episodes/VersionPanel): where the version
 * comes from, its audio tags and its video line. It was missing and is written from that caller.
 */
object VersionLabels {

    /** The source's name, then the version's display name (variant label or file name): "NAS · Movie.2160p.mkv". */
    @JvmStatic
    fun buildSourceLabel(version: MediaVersion): String {
        val name = version.resolveDisplayName()
        return if (name.isBlank() || name == version.sourceDisplayName) version.sourceDisplayName
        else version.sourceDisplayName + " · " + name
    }

    /** The audio badge and the audio codec, each once (an empty list adds no audio line). */
    @JvmStatic
    fun buildAudioTags(version: MediaVersion): List<String> =
        listOfNotNull(version.audioBadge, version.audioCodec?.uppercase())
            .filter { it.isNotBlank() }
            .distinctBy { it.lowercase() }

    /** Resolution, HDR, video codec, container and size in one line, or null when none is known. */
    @JvmStatic
    fun buildVideoLabel(version: MediaVersion): String? {
        val size = version.fileSize?.takeIf { it > 0 }?.let { formatSize(it) }
        val parts = listOfNotNull(version.videoBadge, version.hdrBadge, version.videoCodec?.uppercase(), version.container?.uppercase(), size)
            .filter { it.isNotBlank() }
        return if (parts.isEmpty()) null else parts.joinToString("  ")
    }

    private fun formatSize(bytes: Long): String {
        val gib = bytes / (1024.0 * 1024.0 * 1024.0)
        return if (gib >= 1.0) String.format("%.1f GB", gib) else String.format("%.0f MB", bytes / (1024.0 * 1024.0))
    }
}
