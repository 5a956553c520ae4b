package app.subtitle;

/**
 * The state a subtitle match step ends in: Success with the match and its time, Failed with a reason code and message, or Skipped.
 */
public abstract class ResultState {
}
