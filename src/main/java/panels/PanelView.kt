package panels

import kotlinx.coroutines.flow.StateFlow
import player.ImageLoadMode
import player.PositionInfo
import player.SubtitleType

/**
 * The player state that a playback plugin sees: its surface, the play state, speed, video size,
 * shuffle and repeat flows, the position, and the commands it may give. Written from
 * app/subtitles/SubtitlePanel, whose second constructor implements it on a [lazyFavorites.PlayerHolder].
 */
interface PanelView {
    fun getPanelView(): PanelSurface?
    fun setSubtitleType(type: SubtitleType)
    fun setSpeed(speed: Float)
    fun setPreset(preset: ImageLoadMode)
    fun pauseHost()
    fun release()
    fun seekTo(position: Long)
    fun getPlaybackStateFlow(): StateFlow<*>
    fun getSpeedFlow(): StateFlow<*>
    fun getModeFlow(): StateFlow<*>
    fun getPresetFlow(): StateFlow<*>
    fun getTypeFlow(): StateFlow<*>
    fun getPosition(): PositionInfo
    fun stop()
}
