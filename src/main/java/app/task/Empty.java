/*
 * Stateless SaveOutcome shared as the single INSTANCE.
 */
package app.task;

public final class Empty extends SaveOutcome {
    public static final Empty INSTANCE;

    static {
        Empty empty = new Empty();
        INSTANCE = empty;
    }
}
