package app.state

import app.compose.runtime.BooleanState

/** Collects the flow of [owner] into a new list through an [ItemCollector] for the given [mode]. */
internal suspend fun parallelRunner(owner: FlowProvider, store: BooleanState, mode: Int) {
    // A fresh list on each call; items from earlier runs are never reused.
    val items = mutableListOf<Any>()
    owner.flow().collect(ItemCollector(items, store, mode))
}
