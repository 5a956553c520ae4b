package app.smb;

/**
 * Outcome of extracting one file (ExtractionSkipped, SecurityViolation, ...).
 * Written from its subclasses (the sealed base was missing).
 */
public abstract class ExtractionResult {
}
