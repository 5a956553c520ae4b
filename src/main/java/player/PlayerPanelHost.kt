package player

import kotlinx.coroutines.flow.StateFlow
import panels.PanelView

/**
 * The player state that app/auth/callback/ManagedState hands its playback plugins (getState()):
 * the [PanelView] that app/subtitles/SubtitlePanel implements on a player holder. Written from
 * ManagedState, which returns its SubtitlePanel under this type.
 *
 * The media-session player (app/session/SessionPlayer, DurationSupplier) reads the same cells
 * under its own names; the members below give it those names over the [PanelView] ones.
 */
interface PlayerPanelHost : PanelView {
    /** The play state ([PlaybackState]). */
    fun playbackStateFlow(): StateFlow<*> = getPlaybackStateFlow()

    /** The video size ([VideoSize]). */
    fun videoSizeFlow(): StateFlow<*> = getModeFlow()

    /** The speed (Float); the session player builds its playback parameters from it. */
    fun volumeFlow(): StateFlow<*> = getSpeedFlow()

    /** The shuffle mode ([ImageLoadMode]). */
    fun shuffleFlow(): StateFlow<*> = getPresetFlow()

    /** The repeat mode ([SubtitleType]). */
    fun repeatFlow(): StateFlow<*> = getTypeFlow()

    /** The position, buffered position and duration. */
    fun progress(): PositionInfo = getPosition()

    fun play() = release()

    fun pause() = pauseHost()

    fun setRepeatMode(type: SubtitleType) = setSubtitleType(type)

    fun setShuffleMode(mode: ImageLoadMode) = setPreset(mode)

    /**
     * The commands the session player forwards (skip, seek steps, volume, mute, progress).
     * app/subtitles/SubtitlePanel, the player state ManagedState hands the session, overrides it.
     */
    fun controller(): PlaybackController =
        throw UnsupportedOperationException("this player state has no playback controller")
}
