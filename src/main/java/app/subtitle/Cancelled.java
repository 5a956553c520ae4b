/*
 * Stateless cancelled match result, shared as the single INSTANCE; with no equals override,
 * equality is identity.
 */
package app.subtitle;

public final class Cancelled extends MatchResult {
    public static final Cancelled INSTANCE = new Cancelled();
}
