/*
 * Shared zero-argument function that returns the current wall-clock time in milliseconds, boxed as
 * a Long.
 */
package app.evlerix;
import kotlin.jvm.functions.Function0;

// Function reference to System.currentTimeMillis.
public final class CurrentTimeSource extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    /**
     * Arity 0 and the JVM signature ()J describe a static method taking nothing and returning
     * long.
     */
    public static final CurrentTimeSource instance = new CurrentTimeSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
