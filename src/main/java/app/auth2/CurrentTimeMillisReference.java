/*
 * A single shared function reference to System.currentTimeMillis, used as the clock by
 * EvleRixViewModel; invoke boxes the milliseconds into a Long.
 */
package app.auth2;

public final class CurrentTimeMillisReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    /**
     * Arity 0 matches the Function0 interface.
     */
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeMillisReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
