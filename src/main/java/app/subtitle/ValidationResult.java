package app.subtitle;

/**
 * What the AI's subtitle selection reply parses to: ValidMatch with the chosen candidate ID, its
 * confidence and reason, or InvalidRequest with the error text.
 */
public abstract class ValidationResult {
}
