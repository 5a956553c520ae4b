/*
 * Keeps the state of DanmakuSidePanel.start across suspensions, in the key, token response and
 * target fields. Resuming records the result in value and calls start again with this object.
 */
package app.auth2;

import app.pelrevo.EvvaNorTokenResponse;

import app.keys.DanmakuSidePanel;

public final class ResultContinuation extends ij.c_2 {
    public String key;

    public Object value;

    public int labelState;

    public EvvaNorTokenResponse source;

    public vj.d0_2 target;

    public final DanmakuSidePanel owner;

    public ResultContinuation(DanmakuSidePanel owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The resumed result is kept here for start to read.
        this.value = o;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.start(null, this);
    }
}
