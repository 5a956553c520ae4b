package app.quality

import app.baidu.VideoQuality

/**
 * The Baidu picture qualities of the current source: the one playing and those found playable
 * (written from its callers: LocalVideoPlayerFragment and LocalPlayerListener's ready log).
 */
data class QualityState(
    @JvmField val selected: VideoQuality?,
    @JvmField val available: Set<VideoQuality>,
)
