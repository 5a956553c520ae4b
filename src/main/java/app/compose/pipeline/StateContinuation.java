/*
 * Stores the result and the resume flag for TrackerState.awaitDeltas, and on each resume calls
 * that method again on the owning state with null arguments and this continuation.
 */
package app.compose.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
	public int labelBits;
	public final TrackerState owner;

	public Object result;

	public StateContinuation(TrackerState stateData, Continuation continuation) {
		super(continuation);
		this.owner = stateData;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.labelBits |= Integer.MIN_VALUE;
		return this.owner.awaitDeltas(null, null, this);
	}
}
