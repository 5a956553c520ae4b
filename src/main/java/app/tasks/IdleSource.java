/*
 * The idle SourceResult, with one shared INSTANCE and no state.
 */
package app.tasks;

public final class IdleSource extends SourceResult {
    public static final IdleSource INSTANCE = new IdleSource();
}
