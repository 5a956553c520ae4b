package app.remote

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import org.jellyfin.sdk.api.client.extensions.userViewsApi
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * The flow block of [LibraryTypeFilter.typesFlow]: fetches the user's views once and emits, in the
 * server's order, those whose collection type the filter accepts. The second constructor argument
 * is the completion slot of the decompiled form, unused here. Written from its caller (the class
 * was missing).
 */
internal class LibraryTypesLoader(
    private val filter: LibraryTypeFilter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<List<BaseItemDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BaseItemDto>>) {
        val views by filter.scope.userViewsApi.getUserViews(presetViews = emptyList(), includeHidden = false)
        collector.emit(views.items.filter { filter.acceptsCollection(it.collectionType) })
    }
}
