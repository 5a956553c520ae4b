package app.subtitle;

/**
 * The result of asking the AI models to match a subtitle: ModelOutput with a model's output, ModelsFailure after every model failed, or Cancelled.
 */
public abstract class MatchResult {
}
