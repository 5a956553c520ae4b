/*
 * Continuation for ContinueWatchingRepository.lookup that holds a key between suspensions.
 * Resuming saves the value, marks label with its top bit and calls lookup again with this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class LookupContinuation extends ContinuationBase {
    public final ContinueWatchingRepository repository;
    public String key;
    public Object result;
    public int label;

    public LookupContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.lookup(null, this);
    }
}
