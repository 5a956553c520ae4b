/*
 * Moves focus to the owner EpisodePanel's retryView when run, and every kind value takes that same
 * path.
 */
package app.player2;

public final class FocusRunnable implements Runnable {
    public final EpisodePanel owner;
    public final int kind;

    public FocusRunnable(EpisodePanel episodePanel, int i) {
        this.kind = i;
        this.owner = episodePanel;
    }

    @Override
    public final void run() { switch (this.kind) {
        case 0: this.owner.retryView.requestFocus(); return;
        default: this.owner.retryView.requestFocus(); return;
    } }
}
