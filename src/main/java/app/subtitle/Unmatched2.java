package app.subtitle;

/**
 * Stateless outcome; the shared instances are compared by identity.
 */
public final class Unmatched2 extends MatchOutcome {
    /**
     * equals is not overridden, so INSTANCE and SECOND_INSTANCE are never equal to each other.
     */
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.Unmatched2 INSTANCE = new Unmatched2();
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.Unmatched2 SECOND_INSTANCE = new Unmatched2();
    
    public Unmatched2() {
        super();
    }
}
