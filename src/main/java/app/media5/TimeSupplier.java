/*
 * Function0 wrapping System.currentTimeMillis that returns the time as a boxed Long. TimedLruCache
 * uses INSTANCE as its clock.
 */
package app.media5;

public final class TimeSupplier extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public static final TimeSupplier INSTANCE = new TimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public TimeSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
