/*
 * Suspend lambdas of three arguments. For every kind, the body calls throwIfFailed on the incoming
 * result and then completes with Unit. invoke builds a new lambda bound to the given continuation,
 * runs its body once with Unit and returns Unit, so the caller never receives a suspension marker.
 * The scope, the packed size or float, and the tap event are cast but never used.
 */
package app.compose.pipeline;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.geometry.SizeSaver;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util2.AppUtils;
import kotlin.coroutines.Continuation;

public final class TapLambda extends SuspendLambda implements Function3 {
	/**
	 * The values 0, 1 and anything else select the branches, but all three bodies are identical.
	 */
	public final int kind;

	public TapLambda(int arity, Continuation completion, int kind) {
		super(arity, completion);
		this.kind = kind;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		return switch (this.kind) {
			case 0 -> {
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				// throwIfFailed is applied to the incoming result before Unit is produced.
				AppUtils.throwIfFailed(obj);
				yield Unit.INSTANCE;
			}

			case 1 -> {
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				AppUtils.throwIfFailed(obj);
				yield Unit.INSTANCE;
			}

			default -> {
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				AppUtils.throwIfFailed(obj);
				yield Unit.INSTANCE;
			}
		};
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		return switch (this.kind) {
			case 0 -> {
				CoroutineScope coroutineScope = (CoroutineScope) obj;
				long j = ((SizeSaver) obj2).packedValue;
				Continuation continuation = (Continuation) obj3;
				TapLambda tapLambda = new TapLambda(3, continuation, 0);
				Unit unit = Unit.INSTANCE;
				// The body runs synchronously, and invoke returns Unit no matter what that body
				// returns.
				tapLambda.invokeSuspend(unit);
				yield unit;
			}

			case 1 -> {
				// The second argument is unboxed and dropped, so anything that is not a Number
				// throws ClassCastException.
				CoroutineScope coroutineScope2 = (CoroutineScope) obj;
				((Number) obj2).floatValue();
				Continuation continuation2 = (Continuation) obj3;
				TapLambda tapLambda2 = new TapLambda(3, continuation2, 1);
				Unit unit2 = Unit.INSTANCE;
				tapLambda2.invokeSuspend(unit2);
				yield unit2;
			}

			default -> {
				TapEvent tapEvent = (TapEvent) obj;
				long j2 = ((SizeSaver) obj2).packedValue;
				Continuation continuation3 = (Continuation) obj3;
				// Every kind other than 0 and 1 builds kind 2, so a lambda of kind 7 still creates
				// a kind 2 instance.
				TapLambda tapLambda3 = new TapLambda(3, continuation3, 2);
				Unit unit3 = Unit.INSTANCE;
				tapLambda3.invokeSuspend(unit3);
				yield unit3;
			}
		};
	}
}
