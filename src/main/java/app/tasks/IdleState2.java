/*
 * Stateless singleton SourceState, compared by identity through INSTANCE.
 */
package app.tasks;

public final class IdleState2 extends SourceState {
    public static final IdleState2 INSTANCE = new IdleState2();
}
