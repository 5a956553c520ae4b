package com.garretec.tv.ui.home

/**
 * Builds a source id -> name map from the MediaSourceStore.
 */
class SourceLabelsCollector(
    private val fragment: AllMediaGridActivity.GridFragment) {
    suspend operator fun invoke(): Map<String, String> {
        val mediaSourceStore = fragment.viewModelLazy.value
        val sources = mediaSourceStore.loadSources()
        // If two sources share an id, the later one's name wins.
        return sources.associateBy({ it.id }, { it.name })
    }
}
