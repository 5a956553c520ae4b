package home

/**
 * What HomeFragment remembers of one Emby category row, keyed by the row's header id: the source
 * and category it shows and its title. A click on the row's "view all" card opens that category.
 */
data class EmbyRowInfo(
    val sourceId: String,
    val categoryId: String,
    val title: String?,
)
