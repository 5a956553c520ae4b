package app.filebrowser

import sorting.MediaSortSelection

/**
 * What the file browser knows of the Emby folder page it loaded last: the folder's path and id,
 * whether the single capped request served it ([fastPath]), the sort used, how many items came
 * back of how many the server reports ([total], null when unknown), and whether more may follow.
 * Written from FileBrowserViewModel, which reads [hasMore] to tell whether browsing may go on.
 */
data class FolderPageState(
    val path: String,
    val parentId: String,
    val fastPath: Boolean,
    val sort: MediaSortSelection,
    val loadedCount: Int,
    val total: Int?,
    val hasMore: Boolean,
)
