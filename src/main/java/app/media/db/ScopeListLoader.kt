/*
 * Loads items into the holder as scopes when mode is 0, otherwise as pending scopes.
 */
package app.media.db

class ScopeListLoader(
    private val owner: MediaDaoHolder,
    private val items: List<Any?>,
    private val mode: Int,
) {
    suspend fun load() {
        if (mode == 0) owner.loadScopes(items) else owner.loadPendingScopes(items)
    }
}
