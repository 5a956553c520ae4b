/*
 * Holds one scheduled retry of focusing an episode row. The constructor captures the list,
 * position, key, attempt count and timestamp, and run hands them back to
 * EpisodeBrowser.retryFocusEpisode.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Retries focusing an episode row on the owner with the next attempt number.
 */
public final class DelayedBindRunnable implements Runnable {
    public final EpisodeBrowser owner;
    public final RecyclerView recyclerView;
    public final int position;
    public final String key;
    public final int attempt;
    public final long timestamp;

    public DelayedBindRunnable(EpisodeBrowser owner, RecyclerView recyclerView, int position, String key, int attempt, long timestamp) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.position = position;
        this.key = key;
        this.attempt = attempt;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passes attempt plus one, so a runnable built with attempt 2 asks for attempt 3; the
        // timestamp is passed on unchanged across retries.
        owner.retryFocusEpisode(this.recyclerView, this.position, this.key, this.attempt + 1, this.timestamp);
    }
}
