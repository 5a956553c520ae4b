/*
 * Suspension frame for FileListRepository.resolveUuid that also has a UUID field. Resuming stores
 * the value, sets label's top bit and calls resolveUuid with two nulls and this frame.
 */
package app.auth;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UuidContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public UUID uuid;
    public final FileListRepository repository;

    public UuidContinuation(FileListRepository fileListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = fileListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveUuid(null, null, this);
    }
}
