/*
 * Keeps a player reference, a long position and the last result across suspension. On resume it
 * sets the sign bit of labelBits and calls the player's s1 again with two zeros and itself as the
 * continuation.
 */
package app.compose.pipeline;

import androidx.media3.common.d1_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerContinuation extends ContinuationImpl {
	public int labelBits;

	public long position;
	public final d1_2 player;

	public Object result;

	public PlayerContinuation(d1_2 player, Continuation continuation) {
		super(continuation);
		this.player = player;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.labelBits |= Integer.MIN_VALUE;
		return this.player.s1(0L, 0L, this);
	}
}
