package app.player2;

/**
 * Why local playback failed, as LocalPlayerListener classifies a PlaybackException: SmbErrorResult,
 * Timeout, PermissionError, NetworkError or Unknown. Each picks its own error message.
 */
public abstract class PlaybackFailure {
}
