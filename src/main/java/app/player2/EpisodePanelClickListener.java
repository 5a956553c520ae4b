package app.player2;

import android.view.View;

import timber.log.Timber;

/**
 * Click listener for the episode panel: kind 0 retries loading,
 * any other kind invokes the panel's season callback with no item.
 */
public final class EpisodePanelClickListener implements View.OnClickListener {
    public final int kind;
    public final EpisodePanel owner;

    public EpisodePanelClickListener(EpisodePanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 is the retry button.
                Timber.i("[EpisodePanel] retry clicked");
                ((PlayerActions) owner.retryCallback).retry();
                break;
            default:
                ((PanelActionHandler) owner.seasonCallback).invoke(null);
                break;
        }
    }
}
