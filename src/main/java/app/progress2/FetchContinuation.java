/*
 * Continuation for ContinueWatchingRepository.fetch that keeps a url across suspension.
 * invokeSuspend saves the resumed value, sets the top bit of label and calls fetch again with null
 * and this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
    public final ContinueWatchingRepository repository;
    public Object result;
    public int label;
    public String url;

    public FetchContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.fetch(null, this);
    }
}
