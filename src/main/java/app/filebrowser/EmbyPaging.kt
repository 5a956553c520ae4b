package app.filebrowser

import sorting.MediaSortSelection

/**
 * What the file browser knows of the Emby folder page it loaded last: the folder's path and id,
 * whether the single capped request served it ([fast]), the sort used, the index the next page
 * starts at ([startIndex], the items loaded so far), how many the server reports ([total], null
 * when unknown), and whether more may follow. FileBrowserViewModel writes it after each folder
 * load; the list adapter's paging trigger reads [hasMore] and [path], and the load-more task
 * advances [startIndex], [total] and [hasMore] as pages arrive.
 */
class EmbyPaging(
    val path: String,
    val parentId: String,
    val fast: Boolean,
    val sort: MediaSortSelection,
    var startIndex: Int,
    var total: Int?,
    var hasMore: Boolean,
)
