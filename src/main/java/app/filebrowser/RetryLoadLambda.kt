package app.filebrowser

import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The file browser's retry blocks, chosen by [kind]; written from its caller (BrowserClickListener).
 * Kind 2 loads the current source's scan scopes again, after their load left the picker's
 * message set (the picker's current-folder button retries instead of toggling the folder).
 */
class RetryLoadLambda(
    private val viewModel: FileBrowserViewModel,
    private val entity: MediaSourceEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> viewModel.loadScopes(entity)
            else -> throw IllegalStateException("RetryLoadLambda: no body for kind $kind")
        }
    }
}
