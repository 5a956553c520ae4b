/*
 * Holds the suspended state of ByGenreFragment.loadByGenre as a coroutine continuation, with
 * result carrying the resumed value and label the state-machine step.
 */
package app.tasks;

import com.garretec.tv.ui.browsing.ByGenreFragment;

public final class ByGenreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public GenreLoadRequest request;
    public final ByGenreFragment fragment;

    public ByGenreContinuation(ByGenreFragment byGenreFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = byGenreFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended load.
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters loadByGenre with this continuation instead of a fresh request
        // argument.
        return this.fragment.loadByGenre(null, this);
    }
}
