/*
 * Runs SourceUpsert inside one Room transaction, so the existence check and the write happen
 * together, and a throw rolls back the database writes.
 */
package app.media.sync

import androidx.room.withTransaction
import com.garretec.tv.data.database.entity.MediaSourceEntity

internal class SourceUpsertTransaction(
    private val owner: MediaSourceRepositoryImpl,
    private val entity: MediaSourceEntity,
    private val defaultScopeRequested: Boolean,
) {
    suspend fun run() {
        owner.database.withTransaction {
            SourceUpsert(owner, entity, defaultScopeRequested).run()
        }
    }
}
