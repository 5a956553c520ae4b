/*
 * Singleton SaveState marking a save whose connection is still running.
 */
package app.task;

public final class Connecting extends SaveState {
    public static final Connecting INSTANCE = new Connecting();
}
