package app.player2;

/**
 * State of the subtitle session of the current source (written from its subclasses and
 * SubtitleViewModel, which holds it in its session flow): PlaceholderState before anything is
 * chosen, NativeTrackOption for an embedded track, ManualSubtitleOption for a picked file.
 */
public abstract class SessionState {
    protected SessionState() {
    }
}
