package app.subtitle;

/**
 * The outcome of matching a video to subtitle candidates: HighConfidence or LowConfidence with the
 * selection, InsufficientCandidates or TooManyCandidates with the candidates and a reason, or
 * UnexpectedError.
 */
public abstract class MatchOutcome {
}
