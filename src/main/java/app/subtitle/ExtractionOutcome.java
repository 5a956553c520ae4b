package app.subtitle;

/**
 * How extracting a subtitle archive ended: ExtractionSuccess, SecurityViolations, SizeExceeded,
 * FileNotFound or UnexpectedExtractionError.
 */
public abstract class ExtractionOutcome {
}
