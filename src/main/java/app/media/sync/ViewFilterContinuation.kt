package app.media.sync

import org.jellyfin.sdk.api.client.extensions.userViewsApi
import kotlinx.coroutines.flow.FlowCollector
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * Flow block that fetches the user's views and emits those whose collection type the host accepts.
 */
class ViewFilterContinuation(private val host: FixedCollectionTypeFilter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (FlowCollector<List<BaseItemDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BaseItemDto>>) {
        val views by host.api.userViewsApi.getUserViews(presetViews = emptyList(), includeHidden = false)
        // Emits exactly once, keeping the fetched order. The list is empty when the host accepts
        // none of the views.
        collector.emit(
            views.items.filter { item ->
                host.acceptsCollectionType(item.collectionType)
            }
        )
    }
}
