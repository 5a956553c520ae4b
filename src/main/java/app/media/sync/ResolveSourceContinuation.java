/*
 * Keeps a ScopeScanCoroutine scan, the label and the resumed value for a suspended call of the
 * static MediaSourceStore.resolveSource, which invokeSuspend re-enters with the owner, two nulls
 * and itself; its result is returned unchanged.
 */
package app.media.sync;

import app.source.ScopeScanCoroutine;

public final class ResolveSourceContinuation extends ij.c_2 {
    public int label;
    public ScopeScanCoroutine scan;
    public Object result;
    public final MediaSourceStore owner;

    public ResolveSourceContinuation(MediaSourceStore owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return MediaSourceStore.resolveSource(this.owner, null, null, this);
    }
}
