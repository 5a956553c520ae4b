/*
 * A two-argument function reference whose mode chooses the call. Mode 0 takes a packed offset and
 * launches a SaveFileBlock in the receiver SubtitleSource's coroutine scope, returning at once.
 * Any other mode forwards a Composer and change flags to a ComposableLambda receiver.
 */
package app.compose.pipeline;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import app.coroutines.CoroutineLauncher;
import app.coroutines2.Marker;
import kotlin.jvm.functions.Function2;
import app.jvm.ReferenceBase;
import kotlin.Unit;
import app.unit.Offset;
import kotlin.coroutines.Continuation;

public final class ForwardingFunction extends ReferenceBase implements Function2, Marker {
	public final int mode;

	public ForwardingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
		super(arity, flags, owner, receiver, name, signature);
		this.mode = mode;
	}

	@Override
	public final Object invoke2(Object obj, Object obj2) {
		switch (this.mode) {
			case 0:
				// The continuation is read but not used, since the work is launched and not
				// awaited; Unit is returned right away.
				long j = ((Offset) obj).packedValue;
				Continuation continuation = (Continuation) obj2;
				SubtitleSource subtitleSource = (SubtitleSource) this.receiver;
				CoroutineLauncher.launch(subtitleSource.scopeOwner.getCoroutineScope(), null, null, new SaveFileBlock(subtitleSource, j, null, 1), 3);
				return Unit.INSTANCE;

			default:
				Composer composer = (Composer) obj;
				// The change bits and the composer are passed through unchanged to the
				// composable's call.
				int changed = ((Number) obj2).intValue();
				((ComposableLambda) this.receiver).call(changed, composer);
				return Unit.INSTANCE;

		}
	}
}
