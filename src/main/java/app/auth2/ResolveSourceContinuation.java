/*
 * Keeps the state of EvleRixViewModel2.pollSession across suspensions: the phase index, attempt,
 * retry count, session and start time. Resuming stores the result and calls pollSession again with
 * this object.
 */
package app.auth2;

import pan123.dto.OAuthSessionResponse;

public final class ResolveSourceContinuation extends ij.c_2 {
    public int phaseIndex;

    public int attempt;

    public int retryCount;

    public Object result;

    public int resultFlags;

    public OAuthSessionResponse session;

    public long startTime;

    public final EvleRixViewModel2 owner;

    public ResolveSourceContinuation(EvleRixViewModel2 owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The stored result is what pollSession reads when it continues.
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resultFlags |= Integer.MIN_VALUE;
        return EvleRixViewModel2.pollSession(this.owner, null, this);
    }
}
