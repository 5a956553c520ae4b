/*
 * Supplies the current time in milliseconds through tj.a_2, and serves as DetailDiskCache's clock.
 */
package app.scraper;

/** Function reference to {@link System#currentTimeMillis()}. */
public final class SystemClock2 extends uj.i_2 implements tj.a_2 {

        /**
         * One shared instance; the arguments describe the referenced method, with no parameters
         * and a long return.
         */
        public static final SystemClock2 CLOCK = new SystemClock2(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

        public SystemClock2(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object d() {
            // Boxes a fresh reading on every call, so callers cast the result to Number to get the
            // long.
            return Long.valueOf(System.currentTimeMillis());
        }
    }
