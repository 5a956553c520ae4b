package app.filebrowser

import app.scope.CheckState
import sorting.MediaSortSelection
import sorting.SortDirection
import sorting.SortField

/**
 * The defaulted, named-argument forms of two Java-built value classes, as FileBrowserViewModel calls
 * them: a folder's selection state (check box, whether it starts checked, the reason shown) and the
 * default sort (date added, descending).
 */
fun FolderSelectionState(
    checkbox: CheckState = CheckState.NONE,
    expectedInitialState: Boolean = false,
    diffType: String? = null,
): app.scope.FolderSelectionState = app.scope.FolderSelectionState(checkbox, expectedInitialState, diffType)

fun MediaSortSelection(): MediaSortSelection = MediaSortSelection(SortField.dateAdded, SortDirection.descending)
