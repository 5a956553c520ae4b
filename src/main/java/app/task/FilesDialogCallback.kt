package app.task

import com.garretec.tv.ui.files.FilesFragment

/**
 * The Files tab's source-dialog callback, written from its callers: FilesFragment hands
 * FilesDialogCallback(20, this) to the WebDAV/SMB dialog state (androidx.appcompat.widget.SourceDialogState, field F),
 * and the dialog runs it after a save. Kind 20 has the fragment's view model start its source
 * observer again; an observer that is still active is kept.
 */
class FilesDialogCallback(
    val kind: Int,
    val payload: Any?,
) : Runnable, () -> Unit {
    override fun run() = invoke()

    override fun invoke() {
        when (kind) {
            20 -> (payload as FilesFragment).viewModel().observeSources()
            else -> throw IllegalArgumentException("FilesDialogCallback has no kind $kind")
        }
    }
}
