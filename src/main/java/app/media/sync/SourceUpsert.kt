/*
 * Adds or updates one source. An id that is already stored goes to the owner's replaceSource.
 * Otherwise the entity is inserted, and findPrimaryScope runs on it only when requested. The
 * outcome is then logged.
 */
package app.media.sync

import com.garretec.tv.data.database.entity.MediaSourceEntity

internal class SourceUpsert(
    private val owner: MediaSourceRepositoryImpl,
    private val entity: MediaSourceEntity,
    private val defaultScopeRequested: Boolean,
) {
    suspend fun run() {
        val existing = owner.database.mediaSourceDao().getSourceById(entity.id)
        if (existing != null) {
            owner.replaceSource(entity)
        } else {
            owner.database.mediaSourceDao().insertSource(entity)
            if (defaultScopeRequested) {
                owner.scanSupplier.value.findPrimaryScope(entity)
            }
        }
        qw.c_2.a.f(
            "[SourceMutation] add/update committed sourceId=%s existing=%s defaultScopeRequested=%s",
            entity.id,
            existing != null,
            defaultScopeRequested,
        )
    }
}
