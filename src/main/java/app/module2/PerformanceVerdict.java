package app.module2;

/**
 * Written from its caller (the enum was missing): the verdict of one mpv frame-drop sample
 * (app/ui/dispatch/DispatchRunnable kind 8). NONE keeps playing, NOTICE reports that decoding struggles, TOO_SLOW
 * degrades mpv or hands playback over to ExoPlayer.
 */
public enum PerformanceVerdict {
    NONE,
    NOTICE,
    TOO_SLOW
}
