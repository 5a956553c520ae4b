package app.subtitle;

/**
 * What hashing a video file gives: ValidatedHash with the hash, file size and time, or
 * FailedValidation with a reason code and message.
 */
public abstract class ValidationOutcome {
}
