package app.player2;

/**
 * Whether a subtitle comes from a file beside the video (EXTERNAL) rather than from a track of the
 * video itself.
 */
public enum SubtitleType {
    EXTERNAL
}
