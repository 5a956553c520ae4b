package app.module2;

/**
 * The result of an engine probe, which EngineSwitcher.postCallback delivers on the main looper: a {@link Route}
 * (the stream's input, its source and the time taken) or a {@link Failure} (the probe player's error). Written
 * from its implementers and callers (app/compose/runtime/RoutedLambda kind 1 tells the two apart).
 */
public interface Outcome {
}
