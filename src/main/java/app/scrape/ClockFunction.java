/*
 * Wraps System.currentTimeMillis as a no-argument Kotlin function; the shared CLOCK instance is
 * the time source DetailDiskCache uses.
 */
package app.scrape;

/** Function reference to System.currentTimeMillis(). */
public final class ClockFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    /**
     * The JVM descriptor ()J states that the target takes no arguments and returns a long.
     */
    public static final ClockFunction CLOCK =
            new ClockFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public ClockFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
