/*
 * Keeps the resume state of MediaSourceRepositoryImpl.updateSourceEntity: invokeSuspend stores the
 * resumed value, marks the label and re-enters the static helper with its repository and itself.
 */
package app.remote;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link MediaSourceRepositoryImpl#updateSourceEntity}. */
public final class SourceContinuation extends ContinuationImpl {
    public Object  result;
    public int     label;
    /**
     * entity keeps a MediaSourceEntity on this object between resumptions.
     */
    public MediaSourceEntity entity;
    public final MediaSourceRepositoryImpl repository;

    public SourceContinuation(MediaSourceRepositoryImpl outer, ContinuationImpl completion) {
        super(completion);
        repository = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The helper is static, so the repository is passed explicitly; its result, suspended
        // marker included, is returned unwrapped.
        return MediaSourceRepositoryImpl.updateSourceEntity(repository, null, this);
    }
}
