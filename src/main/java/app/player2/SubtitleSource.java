package app.player2;

/**
 * A provider of external subtitle files for a video: the local extension list, the WebDAV
 * scanner's HTTP client and the SMB subtitle file source, which SubtitleViewModel is given.
 */
public interface SubtitleSource {
}
