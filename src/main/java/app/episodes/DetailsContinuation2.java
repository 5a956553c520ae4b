/*
 * Holds the resume state of a suspended EpisodeBrowser.loadEpisodes call: label tracks the step
 * reached, result receives the resume value, and browser is the instance the call runs on.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailsContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final EpisodeBrowser browser;

    public DetailsContinuation2(EpisodeBrowser episodeBrowser, Continuation continuation) {
        super(continuation);
        this.browser = episodeBrowser;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resume of the saved frame rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return EpisodeBrowser.loadEpisodes(this.browser, null, this);
    }
}
