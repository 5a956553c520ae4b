/*
 * Suspension frame for FileSearchRepository.search. invokeSuspend saves the resume value, sets
 * label's top bit and re-enters search with null and this frame.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileSearchRepository repository;

    public StateContinuation(FileSearchRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.search(null, this);
    }
}
