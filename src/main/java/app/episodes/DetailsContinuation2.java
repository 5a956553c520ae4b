package app.episodes;

import kotlin.coroutines.Continuation;

public final class DetailsContinuation2 extends Continuation {
    public int label;
    public Object result;
    public final EpisodeBrowser browser;

    public DetailsContinuation2(EpisodeBrowser episodeBrowser, Continuation continuation) {
        super(continuation);
        this.browser = episodeBrowser;
    }

    @Override // app.coroutine2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume into loadEpisodes with this continuation.
        this.label |= Integer.MIN_VALUE;
        return EpisodeBrowser.loadEpisodes(this.browser, null, this);
    }
}
