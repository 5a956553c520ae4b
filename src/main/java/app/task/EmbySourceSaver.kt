/*
 * Saves an Emby media source, editing the stored entity when existingId resolves to one and adding
 * a new entity otherwise. The username, password and source name are serialized to JSON and stored
 * on the entity, and after a successful save the source store also receives the id, source name
 * and user agent. save returns false only when the add call reports a negative row id; every other
 * completed path returns true.
 */
package app.task

import app.emby.EmbyCredentials
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.UUID
import timber.log.Timber

class EmbySourceSaver(
    private val existingId: String?,
    private val compatUa: Boolean,
    private val service: BrowseViewModel,
    private val sourceName: String,
    private val username: String,
    private val password: String,
    private val displayName: String,
    private val address: String,
    private val userAgent: String,
) {
    suspend fun save(): Boolean {
        val prevEntity = existingId?.let { service.sourceRepo.findSourceById(it) }
        // A null or unknown existingId yields a fresh random UUID, so edit mode applies only when
        // the lookup actually finds an entity.
        val id = prevEntity?.id ?: UUID.randomUUID().toString()

        // Persist compatibility UA mode before source save
        if (compatUa) {
            // Keyed by the final id, so in add mode it runs before any entity with that id is
            // stored.
            service.preferences.persistCompatibleMode(id)
            Timber.i("[Emby] Compatible UA mode persisted for source: $id")
        }

        val credsJson = service.lazyHolder.encodeToString(
            EmbyCredentials.Companion.serializer(),
            EmbyCredentials(sourceName, username, password),
        )

        // Edit keeps the previous id and every field that copy does not override, such as
        // dateAdded.
        return if (prevEntity != null) {
            // Edit mode: update the existing source
            val updated = prevEntity.copy(
                name = displayName,
                type = SourceType.EMBY,
                baseUrl = address,
                normalizedPath = "/",
                credentials = credsJson,
            )
            service.sourceRepo.saveSource(updated)
            Timber.i("[Emby][Edit] Source updated: $id name=$displayName")
            service.sourceStore.saveCredentials(id, sourceName, userAgent)
            true
        } else {
            // Add mode
            val source = MediaSourceEntity(
                id = id,
                name = displayName,
                type = SourceType.EMBY,
                baseUrl = address,
                normalizedPath = "/",
                credentials = credsJson,
                dateAdded = System.currentTimeMillis(),
            )
            val rowId = service.sourceRepo.setEnabled(source, false)
            // A negative rowId means the insert failed
            if (rowId < 0L) {
                Timber.e(
                    "[Emby] addSource failed rowId=%s sourceId=%s",
                    rowId,
                    id
                )
                return false
            }
            Timber.i("[Emby] Source saved: $id name=$displayName")
            service.sourceStore.saveCredentials(id, sourceName, userAgent)
            true
        }
    }
}
