/*
 * Field-less SearchState shared as one INSTANCE. With no equals override, only identical
 * references compare equal.
 */
package danmaku;

public final class SearchingState extends SearchState {

    public static final SearchingState INSTANCE = new SearchingState();
}
