/*
 * Stateless counterpart to FoundMatch, shared as one INSTANCE; with no equals override, equality
 * is identity.
 */
package app.subtitle;

public final class Unmatched extends CandidateResult {
    public static final Unmatched INSTANCE = new Unmatched();
}
