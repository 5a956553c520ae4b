package app.task

/**
 * The Discover tab's focus target: a row and the item in it. DiscoverFragment keeps the pending
 * one in its focus controller (PendingFocusState.pending); ItemSelectedListener compares each selection
 * with it and clears it once the selection lands there, and a row bind (bindDiscoverRow) restores
 * focus from it. Written from those callers, which build it from the two indexes and compare it
 * by value.
 */
data class MediaConverters(val rowIndex: Int, val itemIndex: Int)
