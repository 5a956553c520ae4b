/*
 * Keeps the saved locals and resume state of the suspending EpisodeBrowser.loadOnlineEpisodes
 * while it waits; on resumption invokeSuspend records the result and calls back into that method
 * with this object.
 */
package app.episodes;

import androidx.compose.foundation.text.selection.o1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of EpisodeBrowser.loadOnlineEpisodes.
public final class DetailContinuation extends ContinuationImpl {

    public String requestKey;

    public o1_2 selectionState;

    public EpisodeDetailCache detailState;

    public Integer tmdbId;

    public String pendingKey;

    public Object result;

    public int label;

    public String selectedKey;

    public final EpisodeBrowser browser;

    public DetailContinuation(EpisodeBrowser browser, ContinuationImpl continuation) {
        super(continuation);
        this.browser = browser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering; the lower bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        return EpisodeBrowser.loadOnlineEpisodes(this.browser, null, null, null, this);
    }
}
