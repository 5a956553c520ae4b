package app.player2;

/**
 * Where an external subtitle was found: EXTERNAL_LOCAL for a file scanned next to the video.
 */
public enum SubtitleOrigin {
    EXTERNAL_LOCAL
}
