/*
 * Runnable that defers a focus retry: run passes the stored recycler, position, key and ticket to
 * EpisodeBrowser.retryFocusEpisode, with 0 as the fourth argument.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRefresher implements Runnable {
    public final EpisodeBrowser owner;
    /**
     * Passed through unchanged as the last argument of each retry.
     */
    public final long ticket;
    public final String key;
    public final RecyclerView recycler;
    public final int position;

    public RecyclerRefresher(EpisodeBrowser episodeBrowser, RecyclerView recyclerView, int i, String str, long j) {
        this.owner = episodeBrowser;
        this.recycler = recyclerView;
        this.position = i;
        this.key = str;
        this.ticket = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long j = this.ticket;
        this.owner.retryFocusEpisode(this.recycler, this.position, this.key, 0, j);
    }
}
