/*
 * Runnable that calls EpisodeBrowser.retryFocusEpisode again for one recycler row and key, passing
 * back the state token it was created with.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredRowUpdate implements Runnable {
    public final EpisodeBrowser browser;
    public final RecyclerView recyclerView;
    public final int rowPosition;
    public final String key;
    public final int remainingAttempts;
    public final long stateToken;

    public DeferredRowUpdate(EpisodeBrowser episodeBrowser, RecyclerView recyclerView, int i, String str, int i2, long j) {
        this.browser = episodeBrowser;
        this.recyclerView = recyclerView;
        this.rowPosition = i;
        this.key = str;
        this.remainingAttempts = i2;
        this.stateToken = j;
    }

    @Override
    public final void run() {
        // The stored count is incremented before the call, so a task built with 2 passes 3.
        int i = this.remainingAttempts + 1;
        this.browser.retryFocusEpisode(this.recyclerView, this.rowPosition, this.key, i, this.stateToken);
    }
}
