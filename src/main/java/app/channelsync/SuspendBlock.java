/*
 * Three-argument suspend block with three kinds that differ only in the types they accept: kind 0
 * takes a scope and an Offset, kind 1 a scope and a Number, other kinds a GestureScope and an
 * Offset. Each call builds a fresh instance of the same kind and runs its body at once; the body
 * only rethrows a failed resume result and returns Unit, so nothing suspends.
 */
package app.channelsync;

import kotlinx.coroutines.CoroutineScope;
import app.geometry.Offset;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendBlock extends SuspendLambda implements Function3 {
    public final int kind;

    public SuspendBlock(int i, Continuation continuation, int i2) {
        // The first int goes to SuspendLambda as the arity, three for every instance built here;
        // the second selects the kind.
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Casting the arguments enforces their types: a wrong type throws
                // ClassCastException before the new block runs.
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                long j = ((Offset) obj2).packedValue;
                Continuation continuation = (Continuation) obj3;
                SuspendBlock suspendBlock = new SuspendBlock(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                suspendBlock.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                ((Number) obj2).floatValue();
                Continuation continuation2 = (Continuation) obj3;
                SuspendBlock suspendBlock2 = new SuspendBlock(3, continuation2, 1);
                Unit unit2 = Unit.INSTANCE;
                suspendBlock2.invokeSuspend(unit2);
                return unit2;
            default:
                GestureScope gestureScope = (GestureScope) obj;
                long j2 = ((Offset) obj2).packedValue;
                Continuation continuation3 = (Continuation) obj3;
                SuspendBlock suspendBlock3 = new SuspendBlock(3, continuation3, 2);
                Unit unit3 = Unit.INSTANCE;
                suspendBlock3.invokeSuspend(unit3);
                return unit3;
        }
    }
}
