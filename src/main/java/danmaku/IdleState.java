/*
 * Data-free SearchState, used as the initial status and again after reset.
 */
package danmaku;

public final class IdleState extends SearchState {
    public static final IdleState INSTANCE = new IdleState();
}
