/*
 * Inserts or updates a media source inside one Room transaction, and picks the path by whether a
 * row with the same id already exists.
 */
package app.remote

import androidx.room.withTransaction
import com.garretec.tv.data.database.entity.MediaSourceEntity
import timber.log.Timber

suspend fun upsertSourceTransaction(
    repo: MediaSourceRepositoryImpl,
    source: MediaSourceEntity,
    defaultScopeRequested: Boolean
) {
    repo.database.withTransaction {
        val existing = repo.database.mediaSourceDao().getSourceById(source.id)
        if (existing != null) {
            repo.updateSourceEntity(source)
        } else {
            repo.database.mediaSourceDao().insertSource(source)
            // A scan is scheduled only for newly inserted sources; for an existing one the flag
            // appears only in the log. Because this runs inside the transaction, a throw here
            // rolls back the insert.
            if (defaultScopeRequested) {
                repo.scheduler.scheduleSourceScan(source)
            }
        }
        Timber.i(
            "[SourceMutation] add/update committed sourceId=%s existing=%s defaultScopeRequested=%s",
            source.id,
            existing != null,
            defaultScopeRequested
        )
    }
}
