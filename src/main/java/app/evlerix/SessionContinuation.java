/*
 * Resume frame for Pan123EvleRixViewModel.pollSession, with fields for a session, a time and three
 * ints. It calls pollSession again with the view model, a null second argument and itself.
 */
package app.evlerix;

import app.pan123.OAuthSessionResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public long savedTime;
    public int savedInt;
    public int savedCounter;
    public int savedStep;
    public Object result;
    public int label;
    public OAuthSessionResponse session;
    public final Pan123EvleRixViewModel viewModel;

    public SessionContinuation(Pan123EvleRixViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return Pan123EvleRixViewModel.pollSession(this.viewModel, null, this);
    }
}
