/*
 * Continuation for ContinueWatchingRepository.awaitDelay. Resuming stores the delivered value in
 * result and calls awaitDelay again with a zero argument and this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class DelayContinuation extends ContinuationBase {
    public final ContinueWatchingRepository repository;
    public int label;
    public Object result;

    public DelayContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and keeps the step number held in its low bits.
        this.label |= 0x80000000;
        return this.repository.awaitDelay(0, this);
    }
}
