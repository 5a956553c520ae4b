/*
 * Data-free SearchState; INSTANCE is the single shared value.
 */
package danmaku;

public final class EmptyState extends SearchState {
    public static final EmptyState INSTANCE = new EmptyState();
}
