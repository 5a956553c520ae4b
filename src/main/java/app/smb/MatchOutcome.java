/*
 * Two shared, field-less AiSelectionOutcome instances, AMBIGUOUS and EMPTY.
 */
package app.smb;

public final class MatchOutcome extends AiSelectionOutcome {
    public static final MatchOutcome AMBIGUOUS = new MatchOutcome();
    public static final MatchOutcome EMPTY = new MatchOutcome();
}
