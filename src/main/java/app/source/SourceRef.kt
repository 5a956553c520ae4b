package app.source

/**
 * The key a playback history row is stored under: the media path (the local path, or the version
 * key of a remote version) and the source it belongs to.
 */
data class SourceRef(val mediaPath: String, val sourceId: String)
