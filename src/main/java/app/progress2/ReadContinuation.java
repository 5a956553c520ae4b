/*
 * Continuation for ContinueWatchingRepository.read that keeps a name and a path between
 * suspensions. invokeSuspend saves the resumed value, sets label's top bit and calls read again
 * with two nulls and this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class ReadContinuation extends ContinuationBase {
    public String name;
    public String path;
    public final ContinueWatchingRepository repository;
    public Object result;
    public int label;

    public ReadContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.read(null, null, this);
    }
}
