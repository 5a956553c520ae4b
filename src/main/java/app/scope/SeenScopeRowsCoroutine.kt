/*
 * Reads seen rows for one source scope from mediaDao, passing cursor and a fixed 400.
 */
package app.scope

suspend fun MediaSourceScanner.seenScopeRows(
    sourceId: String,
    scopeId: String,
    seenAt: Long,
    cursor: Long,
) = mediaDao.getSeenScopeRows(
    sourceId,
    scopeId,
    seenAt,
    cursor,
    400,
)
