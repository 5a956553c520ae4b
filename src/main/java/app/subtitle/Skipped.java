/*
 * ResultState with no data that marks a skipped step.
 */
package app.subtitle;

/**
 * Stateless result; the shared instances are compared by identity.
 */
public final class Skipped extends ResultState {
    /**
     * No equals is defined, so each of these four constants is a separate object that equals only
     * itself.
     */
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.Skipped INSTANCE = new Skipped();
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.Skipped SECOND_INSTANCE = new Skipped();
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.Skipped THIRD_INSTANCE = new Skipped();
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.Skipped FOURTH_INSTANCE = new Skipped();
    
    public Skipped() {
        super();
    }
}
