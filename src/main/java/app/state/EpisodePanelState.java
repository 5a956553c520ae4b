package app.state;

/**
 * State of the player's episode panel: app.player2.IdleState, LoadingState, ReadyState or
 * ErrorState (written from its callers: EpisodePanel.render and the player classes that hold the
 * state).
 */
public abstract class EpisodePanelState {
    protected EpisodePanelState() {
    }
}
