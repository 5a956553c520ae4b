/*
 * Wraps System.currentTimeMillis as a zero-argument Kotlin function reference with one shared
 * INSTANCE, so code that takes a Function0 can read the wall clock through it.
 */
package app.auth;

public final class TimeMillisFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final TimeMillisFunction INSTANCE = new TimeMillisFunction(0,
            System.class,
            "currentTimeMillis", "currentTimeMillis()J", 0);

    public TimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
}
