package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionParameters
import app.baidu.VideoQuality

/**
 * A picture-quality switch in flight: what was playing before it, so a failed switch can go back
 * (written from its callers: LocalPlayerListener clears it on ready and hands it to the rollback,
 * LocalVideoPlayerFragment.rollBackManualQuality restarts from its position).
 */
class QualitySwitchRequest(
    @JvmField val previous: VideoQuality?,
    @JvmField val target: VideoQuality,
    @JvmField val mediaItem: MediaItem,
    @JvmField val positionMs: Long,
    @JvmField val playWhenReady: Boolean,
    @JvmField val parameters: TrackSelectionParameters,
    @JvmField val selections: Map<Int, TrackChoice>,
)
