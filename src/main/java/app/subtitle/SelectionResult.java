package app.subtitle;

/**
 * The result of choosing a subtitle for a video: Selected with the chosen candidate and how it was
 * chosen, or one of the other outcomes (AiRecommendation, ManualSelection, FailedSelection).
 */
public abstract class SelectionResult {
}
