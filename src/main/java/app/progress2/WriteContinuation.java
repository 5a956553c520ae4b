/*
 * Continuation for ContinueWatchingRepository.write that keeps a key, value and timestamp across
 * suspension. invokeSuspend stores the resumed value, sets label's top bit without touching its
 * low bits, and calls write with two nulls and this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class WriteContinuation extends ContinuationBase {
    public String key;
    public final ContinueWatchingRepository repository;
    public Object result;
    public int label;
    public long timestamp;
    public String value;

    public WriteContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.write(null, null, this);
    }
}
