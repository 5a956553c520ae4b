/*
 * Nine fixed DanmakuAction instances with no fields and no equals override, so callers tell them
 * apart by reference identity; each name is one shared singleton, and any new instance would never
 * equal these.
 */
package app.player2;

public final class PlaybackEvent implements DanmakuAction {
    public static final PlaybackEvent play = new PlaybackEvent();
    public static final PlaybackEvent panel = new PlaybackEvent();
    public static final PlaybackEvent displaySettings = new PlaybackEvent();
    public static final PlaybackEvent next = new PlaybackEvent();
    public static final PlaybackEvent localFile = new PlaybackEvent();
    public static final PlaybackEvent back = new PlaybackEvent();
    public static final PlaybackEvent mute = new PlaybackEvent();
    public static final PlaybackEvent fullscreen = new PlaybackEvent();
    public static final PlaybackEvent close = new PlaybackEvent();
}
