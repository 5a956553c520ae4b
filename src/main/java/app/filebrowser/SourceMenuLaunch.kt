package app.filebrowser

import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.files.FilesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The source actions that FilesFragment launches for one source, from SourceMenuCoroutine.kt: kind
 * 0 opens the scope (folder) picker, any other kind the source menu. Written from FilesFragment,
 * which launches kind 1 from its source list; the completion it passes is unused.
 */
class SourceMenuCoroutine(
    private val fragment: FilesFragment,
    private val source: MediaSourceEntity,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            fragment.openScopePicker(source)
        } else {
            fragment.showSourceMenu(source)
        }
    }
}
