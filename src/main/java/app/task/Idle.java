/*
 * Singleton SaveState marking that no save is in progress.
 */
package app.task;

public final class Idle extends SaveState {
    public static final Idle INSTANCE = new Idle();
}
