package photo

import app.carousel.CarouselViewModel
import com.garretec.tv.ui.player.photo.PhotoPlayerFragment
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.SortOrder
import timber.log.Timber

/**
 * The photo player's start: reads the destination's arguments (app/navigation/Destinations: item_id,
 * album_sort_order, auto_play) and loads the photo and its album into the fragment's view model, the
 * one the screen (ItemDetailsContent.ItemScreen) shows. Written from its caller, PhotoPlayerFragment.onCreate.
 */
class PhotoLoadBlock(
    private val fragment: PhotoPlayerFragment,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val arguments = fragment.arguments ?: return
        val id = arguments.getString("item_id")?.let { runCatching { UUID.fromString(it) }.getOrNull() } ?: return
        val orderName = arguments.getString("album_sort_order")
        val sortOrder = SortOrder.entries.firstOrNull { it.serialName == orderName } ?: SortOrder.ASCENDING
        val viewModel = fragment.viewModel as CarouselViewModel
        try {
            viewModel.loadItem(id, listOf(BaseItemKind.PHOTO), sortOrder)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed load leaves the screen empty rather than closing the app.
            Timber.e(e, "Failed to load photo %s", id)
            return
        }
        if (arguments.getBoolean("auto_play")) viewModel.startAutoScroll()
    }
}
