package danmaku;

/**
 * State of the danmaku search and match panel: idle, loading, search results, an expanded
 * episode list, the active danmaku, empty or failed. DanmakuViewModel publishes one at a time.
 */
public abstract class SearchState {
}
