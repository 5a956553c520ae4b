package app.subtitle;

/**
 * Stateless outcome; the shared instances are compared by identity.
 */
public final class UnmatchedOutcome extends MatchOutcome {
    /**
     * equals is not overridden, so INSTANCE and SECOND_INSTANCE are never equal to each other.
     */
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.UnmatchedOutcome INSTANCE = new UnmatchedOutcome();
    @org.jetbrains.annotations.NotNull()
    public static final app.subtitle.UnmatchedOutcome SECOND_INSTANCE = new UnmatchedOutcome();
    
    public UnmatchedOutcome() {
        super();
    }
}
