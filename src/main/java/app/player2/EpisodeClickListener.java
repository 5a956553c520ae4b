/*
 * Click handler for one episode row. It captures the row's playing and locked flags when the row
 * is bound, and passes the episode to onEpisodeSelected only when both flags are false.
 */
package app.player2;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener for episode items; ignores clicks on the playing episode and while locked.
 */
public final class EpisodeClickListener implements View.OnClickListener {

    public final boolean nowPlaying;
    public final boolean locked;
    public final Function1 onEpisodeSelected;
    public final EpisodeItem episode;

    /**
     * The ItemActionCallback is stored as a Function1 and invoked with the episode.
     */
    public EpisodeClickListener(boolean isPlaying, boolean locked, ItemActionCallback onClick, EpisodeItem item) {
        this.nowPlaying = isPlaying;
        this.locked = locked;
        this.onEpisodeSelected = onClick;
        this.episode = item;
    }

    @Override
    public final void onClick(View v) {
        if (nowPlaying || locked) {
            return;
        }
        onEpisodeSelected.invoke(episode);
    }
}
