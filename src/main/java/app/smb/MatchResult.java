package app.smb;

/**
 * Outcome of matching a file against its candidates (MatchNotFound's constants, ...). Written
 * from its subclasses (the sealed base was missing).
 */
public abstract class MatchResult {
}
