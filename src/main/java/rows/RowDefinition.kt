package rows

/**
 * One row of a browse screen: its header, the query that fills it and how many items a page asks for.
 *
 * The query is a Jellyfin request ([org.jellyfin.sdk.model.api.request.GetItemsRequest] or
 * [org.jellyfin.sdk.model.api.request.GetRecordingsRequest]); [RowQueries.fetch] runs it.
 * The genre rows pass a fourth flag (false); nothing reads it yet.
 */
class RowDefinition @JvmOverloads constructor(
    @JvmField val headerText: String?,
    @JvmField val query: Any,
    @JvmField val chunkSize: Int,
    @JvmField val flag: Boolean = false,
)
