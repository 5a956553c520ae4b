package app.rows

import app.home2.HomeViewModel
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The home screen's row load of one Emby source (kind 3): its categories, then their rows, for
 * the load [generation] (HomeViewModel.fetchSourceCategories). Written from its caller
 * (app/compose/pipeline/MediaLoadSuspendLambda kind 7, one per source).
 */
class EmbySourceLoader(
    private val kind: Int,
    private val generation: Long,
    @Suppress("unused") completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
    private val source: MediaSourceEntity,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        HomeViewModel.fetchSourceCategories(viewModel, source, generation)
}
