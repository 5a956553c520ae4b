/*
 * Holds the state for resuming CrashReporter.reportSuspended. invokeSuspend stores the resumed
 * value in result, sets the top bit of label and re-enters reportSuspended with null arguments and
 * this continuation.
 */
package app.media.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import network.NetworkSession;

import reporting.CrashReporter;

public final class ResultContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public NetworkSession $connection;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CrashReporter.reportSuspended(null, null, this);
    }
}
