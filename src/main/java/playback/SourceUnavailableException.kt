package playback

import java.io.IOException

/**
 * The media source of a playback cannot be read: its file is gone or its share refuses access
 * (written from its callers in the local player: PlayerUrlResolver reports "file_missing" with the
 * source path; the fragment shows it as an unavailable source).
 */
class SourceUnavailableException(
    @JvmField val source: String,
    @JvmField val reason: String,
) : IOException("source unavailable ($reason): $source")
