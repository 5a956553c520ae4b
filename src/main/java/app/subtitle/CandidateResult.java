package app.subtitle;

/**
 * The result of the hash lookup for one video: FoundMatch with the matched candidate, Unmatched, or ErrorMessage.
 */
public abstract class CandidateResult {
}
