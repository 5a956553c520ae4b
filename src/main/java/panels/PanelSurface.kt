package panels

/**
 * The volume a player host plays at (playercallbacks.PlayerCallbacks, the device's); [PanelView.getPanelView] hands it to the plugins.
 * Written from app/subtitles/SubtitlePanel, which reads it from the host and passes it on, and from
 * app/commands/CommandAction and MediaIdentity, whose remote volume commands act on it.
 */
interface PanelSurface {
    fun increaseVolume()
    fun decreaseVolume()
    fun mute()
    fun unmute()
    fun isMuted(): Boolean
    /** Sets the volume to [percent] (0-100), the remote SET_VOLUME command. */
    fun setVolume(percent: Int)
}
