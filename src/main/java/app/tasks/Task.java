/*
 * Base type for work run through a single no-argument execute call.
 */
package app.tasks;

public abstract class Task {
    public abstract void execute();
}
