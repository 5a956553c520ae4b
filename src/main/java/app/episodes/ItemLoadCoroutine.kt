package app.episodes

import a.a_2
import app.socket.g_2
import gv.t_2
import org.jellyfin.sdk.model.api.BaseItemDto

suspend fun loadUserItem(flow: g_2, item: BaseItemDto): Any? {
	// Reuse the cached API instance for this client, creating it on first use
	val apis = flow.a
	// The cast is needed because getOrPut returns the map's value type.
	val api = apis.getOrPut(t_2::class) { t_2(flow) } as t_2
	return api.a(item.id)
}

suspend fun loadItemDetails(flow: g_2, item: BaseItemDto): Any? = a_2.T(flow).b(item.id).a

/**
 * Only indexNumber and seasonId are passed; every other argument is null.
 */
suspend fun loadItemQuery(flow: g_2, item: BaseItemDto): Any? = with(a_2.J(flow)) { c(null, null, null, item.indexNumber, null, null, null, null, item.seasonId, null, null, null, null, null, null, null, null).a }
