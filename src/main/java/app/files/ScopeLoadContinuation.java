/*
 * Suspend lambda taking a List, a Boolean and a String plus its continuation; invoke copies the
 * three values into a fresh instance and invokeSuspend returns a zi.o0_2 built from them.
 */
package app.files;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ScopeLoadContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean flag;
    public List list;
    public String tag;

    public ScopeLoadContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.list;
        boolean z = this.flag;
        String str = this.tag;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(obj);
        // The result is returned directly; this body has no suspension point.
        return new zi.o0_2(list, z, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        boolean booleanValue = (Boolean) obj2;
        String str = (String) obj3;
        // A new instance per call keeps the stored list, flag and tag from being shared between
        // invocations.
        ScopeLoadContinuation v = new ScopeLoadContinuation(4, (Continuation) obj4);
        v.list = list;
        v.flag = booleanValue;
        v.tag = str;
        return v.invokeSuspend(Unit.INSTANCE);
    }
}
