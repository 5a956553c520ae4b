/*
 * Source of paged history, loaded as a flow by offset and key.
 */
package app.media6

import kotlinx.coroutines.flow.Flow

interface HistoryLoader {
    fun loadPage(offset: Int, key: String): Flow<*>

}
