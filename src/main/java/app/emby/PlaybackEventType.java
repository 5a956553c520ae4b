package app.emby;

/**
 * The kind of a playback report sent to an Emby server (written from its callers): START posts to
 * /Sessions/Playing, PROGRESS to /Sessions/Playing/Progress and STOPPED to /Sessions/Playing/Stopped,
 * in this order of ordinals.
 */
public enum PlaybackEventType {
    START,
    PROGRESS,
    STOPPED
}
