package app.subtitle;

/**
 * The result of an online subtitle search: CandidateList with the candidates found and the search type, or MessageError with the failure's message.
 */
public abstract class SearchResult {
}
