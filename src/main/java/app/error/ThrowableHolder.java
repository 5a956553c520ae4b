/*
 * Abstract base whose subclasses each supply a Throwable through getThrowable.
 */
package app.error;

public abstract class ThrowableHolder {
    public abstract Throwable getThrowable();
}
