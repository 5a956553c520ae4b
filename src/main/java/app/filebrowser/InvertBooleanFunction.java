/*
 * Suspend function of two arguments that returns the logical negation of its Boolean input. Each
 * call builds a fresh instance that keeps the input in Z$0 and runs it to completion without
 * suspending.
 */
package app.filebrowser;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class InvertBooleanFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public InvertBooleanFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean value = this.Z$0;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed($result);
        // For example, an input of true returns false, boxed as a Boolean object.
        return !value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a non-null Boolean. Null throws NullPointerException during unboxing, and
        // other types throw ClassCastException. The value is boxed again for create, which unboxes
        // it into Z$0.
        return ((InvertBooleanFunction) create(((Boolean) p1).booleanValue(), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        InvertBooleanFunction invertBooleanFunction = new InvertBooleanFunction(2, $completion);
        invertBooleanFunction.Z$0 = ((Boolean) value).booleanValue();
        return invertBooleanFunction;
    }
}
