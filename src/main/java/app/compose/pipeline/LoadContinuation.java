/*
 * Keeps the suspended locals of TrackerState.dispatch between resumptions. On resume it records
 * the result, sets the sign bit of labelBits, and calls dispatch again with null and zero
 * placeholders, passing itself as the continuation.
 */
package app.compose.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.jvm.DetailsState;
import app.jvm.ScrollMetrics;

public final class LoadContinuation extends ContinuationImpl {
	public int labelBits;

	public ScrollMetrics offsetSpec;

	public FetchContinuation velocityState;

	public Object result;
	public TrackerState scope;

	public DetailsState owner;
	public DetailsState target;

	public LoadContinuation(coroutine.context.Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the resume by setting the top bit; a label of 1 becomes 0x80000001.
		this.labelBits |= Integer.MIN_VALUE;
		return TrackerState.dispatch(null, null, null, null, null, (long)0, this);
	}
}
