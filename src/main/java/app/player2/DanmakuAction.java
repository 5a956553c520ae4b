package app.player2;

/**
 * An action of the danmaku side panel: the panel's items carry one, and the fragment's panel
 * handler acts on it (PlaybackEvent, ExpandAnime, LoadEpisode, LoadMatch).
 */
public interface DanmakuAction {
}
