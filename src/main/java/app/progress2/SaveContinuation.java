/*
 * Continuation for ContinueWatchingRepository.save that holds the key, value and force flag.
 * Resuming stores the value, sets the top bit of label and calls save again with null, null, false
 * and this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class SaveContinuation extends ContinuationBase {
    public boolean force;
    public String key;
    public final ContinueWatchingRepository repository;
    public Object result;
    public int label;
    public String value;

    public SaveContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.save(null, null, false, this);
    }
}
