/*
 * Abstract base for any value that carries a failure, read through getError.
 */
package app.failure;

public abstract class FailureWrapper {
    public abstract Throwable getError();
}
