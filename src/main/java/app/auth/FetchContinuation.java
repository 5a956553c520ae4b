/*
 * Suspension frame for FileListRepository.listFiles, which also keeps a refresh flag. Resuming
 * stores the value, sets label's top bit and calls listFiles with null and this frame.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public boolean refresh;
    public Object result;
    public int label;
    public final FileListRepository repository;

    public FetchContinuation(FileListRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.listFiles(null, this);
    }
}
