package app.episodes

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the details of [itemId] through the activity's details source.
 */
class DetailsStateLoader(
    private val activity: LocalDetailsActivity,
    private val itemId: String,
) : suspend (CoroutineScope) -> Any? {
    /**
     * detailsLazy creates the details source on first access and reuses it afterwards.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = activity.detailsLazy.value.loadDetails(itemId, null)
}
