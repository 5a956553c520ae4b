package app.module2;

/**
 * Written from its caller (PlayerEngineSwitcher.playOnMpv): the mpv playback tier that the
 * PLAY_ITEM log line names; the switcher always plays at AUTO.
 */
public enum PlaybackTier {
    AUTO
}
