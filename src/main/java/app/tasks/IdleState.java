/*
 * The idle SourceState; SourcesViewModel starts its state LiveData with INSTANCE.
 */
package app.tasks;

public final class IdleState extends SourceState {
    public static final IdleState INSTANCE = new IdleState();
}
