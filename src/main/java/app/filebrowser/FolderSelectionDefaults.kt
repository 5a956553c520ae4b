package app.filebrowser

import app.scope.CheckState
import sorting.MediaSortSelection
import sorting.SortDirection
import sorting.SortField

/**
 * The defaulted, named-argument forms of Java-built value classes, as the Kotlin screens call them:
 * a folder's selection state (check box, whether it starts checked, the reason shown) and the default
 * sort (date added, descending), as FileBrowserViewModel calls them, and the scope manager's focus
 * target (a scope row, or neither), as ScanScopeManagerActivity calls it.
 */
fun FolderSelectionState(
    checkbox: CheckState = CheckState.NONE,
    expectedInitialState: Boolean = false,
    diffType: String? = null,
): app.scope.FolderSelectionState = app.scope.FolderSelectionState(checkbox, expectedInitialState, diffType)

fun MediaSortSelection(): MediaSortSelection = MediaSortSelection(SortField.dateAdded, SortDirection.descending)

fun ScopeFocusTarget(scopeId: String? = null): ScopeFocusTarget = ScopeFocusTarget(0, null, scopeId)
