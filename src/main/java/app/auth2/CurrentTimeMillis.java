package app.auth2;

/**
 * Shared no-argument wrapper that returns System.currentTimeMillis() boxed as a Long on every
 * call.
 */
public final class CurrentTimeMillis extends vj.i_2 implements uj.a_2 {
    public static final CurrentTimeMillis INSTANCE = new CurrentTimeMillis(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object d() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillis(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
