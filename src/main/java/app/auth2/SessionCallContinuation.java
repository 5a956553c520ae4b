/*
 * Resuming stores the result and calls DanmakuSidePanel.fetchState again with this object, which
 * keeps fetchState's progress between suspensions.
 */
package app.auth2;

import app.keys.DanmakuSidePanel;

public final class SessionCallContinuation extends ij.c_2 {
    public int resultFlags;

    public Object result;

    public final DanmakuSidePanel owner;

    public SessionCallContinuation(DanmakuSidePanel owner, ij.c_2 completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // fetchState reads the resumed value from this field.
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.fetchState(this);
    }
}
