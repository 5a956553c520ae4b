/*
 * Declares suspending episode refreshes for a show, each with a force flag.
 */
package app.media.sync

import java.util.UUID

interface SegmentSyncSource {

    suspend fun refreshEpisodes(showId: UUID, force: Boolean): Any?
    suspend fun refreshEpisodesCached(showId: UUID, force: Boolean): Any?
}
