/*
 * Holds the suspended locals of MediaIdentity.discover and re-enters that method on resumption,
 * passing itself so discover can continue from the saved state.
 */
package app.media4;

import app.coroutines2.ContinuationFrame;

public final class DiscoverContinuation extends ContinuationFrame {
	public Object result;
	public final MediaIdentity owner;
	public int state;
	public String address;
	public long startTime;

	public DiscoverContinuation(MediaIdentity owner, ContinuationFrame completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stored before re-entry so discover can read the value it was resumed with.
		this.result = result;
		// sign bit flags the call as a resumption
		this.state |= 0x80000000;
		return MediaIdentity.discover(this.owner, null, this);
	}
}
