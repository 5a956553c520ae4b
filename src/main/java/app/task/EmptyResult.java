/*
 * A field-less SaveOutcome, shared through its single INSTANCE.
 */
package app.task;

public final class EmptyResult extends SaveOutcome {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
