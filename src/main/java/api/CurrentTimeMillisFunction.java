/*
 * A shared Supplier whose invoke returns System.currentTimeMillis() boxed as a Long, usable
 * wherever a clock function is expected; INSTANCE is the one instance.
 */
package api;

import func.Supplier;

import runtime.FunctionRef;

public final class CurrentTimeMillisFunction
extends FunctionRef
implements Supplier {
    public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
