package app.filebrowser

/**
 * The state of the file browser's scan-scope import: idle, submitting, failed (FailedResult) or
 * committed (ScanCommittedState), as FileBrowserActivity.handleImportState switches over it.
 */
abstract class BrowseState

object BrowseStateIdle : BrowseState()

object BrowseStateSubmitting : BrowseState()

/** The idle state under the name FileBrowserViewModel gives it. */
typealias ScanIdleState = BrowseStateIdle
