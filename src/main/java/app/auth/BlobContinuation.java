/*
 * Suspension frame for FileListRepository.fetchBlob. On resume, invokeSuspend stores the incoming
 * value in result, sets the top bit of label and calls fetchBlob again, passing null and this
 * frame.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlobContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileListRepository repository;

    public BlobContinuation(FileListRepository fileListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = fileListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchBlob(null, this);
    }
}
