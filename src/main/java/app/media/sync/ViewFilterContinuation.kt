package app.media.sync

import a.a_2
import kotlinx.coroutines.flow.FlowCollector
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * Flow block that fetches the user's views and emits those whose collection type the host accepts.
 */
class ViewFilterContinuation(private val host: UserViewsRepository) : suspend (FlowCollector<List<BaseItemDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BaseItemDto>>) {
        val views by a_2.U(host.api).a(emptyList(), false)
        // Emits exactly once, keeping the fetched order. The list is empty when the host accepts
        // none of the views.
        collector.emit(
            views.items.filter { item ->
                host.acceptsCollectionType(item.collectionType)
            }
        )
    }
}
