package itemloading

import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import kotlinx.coroutines.CancellationException
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.model.api.BaseItemDto
import timber.log.Timber

/** Loads items for the actions of the details screens. */
object ItemLoaders {
    /**
     * The item shown by [fragment], read afresh from the server so that its saved position is
     * current; null when the fragment has no item id or the request fails.
     */
    suspend fun loadItem(fragment: FullDetailsFragment): BaseItemDto? {
        val itemId = fragment.itemId ?: return null
        return try {
            (fragment.apiLazy.value as ApiClient).userLibraryApi.getItem(itemId).content
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[FullDetails] loading item %s failed", itemId)
            null
        }
    }
}
