/*
 * Suspend lambda of three arguments that packs a scope list, a busy flag and a nullable error
 * message into a kotlin.Triple, in that order. invoke unboxes the flag, stores all three on a
 * fresh instance and runs its body directly, so the Triple is returned without suspending; the
 * continuation arrives as the fourth argument.
 */
package app.filebrowser;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopeUpdateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

    public List scopes;
    public boolean busy;
    public String errorMessage;

    public ScopeUpdateSuspend(int i, kotlin.coroutines.Continuation continuation) {
        // i is the arity handed to SuspendLambda; invoke passes 4.
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons s = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return new kotlin.Triple(this.scopes, this.busy, this.errorMessage);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        String str = (String) obj3;
        ScopeUpdateSuspend next = new ScopeUpdateSuspend(4, (kotlin.coroutines.Continuation) obj4);
        next.scopes = list;
        next.busy = booleanValue;
        next.errorMessage = str;
        return next.invokeSuspend(Unit.INSTANCE);
    }
}
