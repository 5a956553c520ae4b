/*
 * Resumption frame for the static MediaSourceRepository.resolveSourceKey. Once the resumed value
 * is stored and the sign bit of flags set, it calls that method with the owner, two nulls and
 * itself; sourceKey is kept across resumptions.
 */
package app.remote;

import app.source.SourceKey;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationM1 extends ContinuationImpl {
    public final MediaSourceRepository owner;
    public SourceKey sourceKey;
    public Object result;
    public int flags;

    public ContinuationM1(MediaSourceRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return MediaSourceRepository.resolveSourceKey(owner, null, null, this);
    }
}
