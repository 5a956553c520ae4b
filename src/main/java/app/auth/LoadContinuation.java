/*
 * Suspension frame for the static FileListRepository.load. Resuming stores the incoming value,
 * sets label's top bit and calls load with the stored repository, null and this frame.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileListRepository repository;

    public LoadContinuation(FileListRepository fileListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = fileListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileListRepository.load(this.repository, null, this);
    }
}
