package app.subtitle;

/**
 * The result of filtering and scoring subtitle candidates: ScoredMatchSuccess with the candidates
 * kept, EmptyResult for no input, NoCandidatesAfterFilter when the filters left none, or
 * SearchError.
 */
public abstract class FilterResult {
}
