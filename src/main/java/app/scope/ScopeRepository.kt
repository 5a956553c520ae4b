/*
 * Reads and writes resource-library scopes for media sources through the Room database. Lookups go
 * straight to the scope DAO. Creating the whole-source scope, batch inserts and batch removals
 * each run inside database.withTransaction, so a step that throws leaves the tables unchanged.
 * Scope ids come from deriveScopeId, so the same source, mode and locator always give the same id.
 * The batch methods log start and then commit or rollback under one request id, and they rethrow
 * any failure to the caller.
 */
package app.scope

import androidx.room.withTransaction
import app.compat.util.CompatUtils
import timber.log.Timber
import app.scan.LocatorMode
import app.scan.SourceType
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import javax.inject.Inject

class ScopeRepository @Inject constructor(
    val database: AppDatabase
) {
    /**
     * Throws IllegalStateException when the DAO returns null, so callers can use the result
     * without a null check.
     */
    suspend fun getSourceOrThrow(sourceId: String): MediaSourceEntity {
        return database.mediaSourceDao().getSourceById(sourceId)
            ?: throw IllegalStateException("来源已删除，请返回")
    }

    suspend fun getScopesBySourceId(sourceId: String): List<ResourceLibraryScopeEntity> {
        return database.resourceLibraryScopeDao().getBySourceId(sourceId)
    }

    suspend fun findPrimaryScope(source: MediaSourceEntity): ResourceLibraryScopeEntity? {
        // Only the types listed in isNetworkSource get scopes; any other type returns null without
        // a database read.
        if (!isNetworkSource(source.type)) return null
        val dao = database.resourceLibraryScopeDao()
        val scopes = dao.getBySourceId(source.id)
        // A scope with a blank locator covers the whole source; it is only created when the source has no scopes yet.
        scopes.firstOrNull { it.locatorValue.isBlank() }?.let { return it }
        // Scopes exist but none has a blank locator, so nothing is created and null is returned.
        if (scopes.isNotEmpty()) return null

        val name = source.name
        // The insert runs in a transaction and the new entity is returned. Its id is derived from
        // an empty locator, so repeated creation for one source always targets the same id.
        // displayPath is "/" while locatorValue stays empty.
        return database.withTransaction {
            val scope = ResourceLibraryScopeEntity(
                id = deriveScopeId(source.id, LocatorMode.forSourceType(source.type), ""),
                sourceId = source.id,
                locatorType = LocatorMode.forSourceType(source.type).name,
                locatorValue = "",
                displayPath = "/",
                displayName = name
            )
            database.resourceLibraryScopeDao().insert(scope)
            scope
        }
    }

    suspend fun insertScopeBatch(
        source: MediaSourceEntity,
        newScopes: List<ScopeCandidate>,
        requestId: String
    ): List<ResourceLibraryScopeEntity> {
        Timber.i(
            "[ScopeBatch] create start requestId=%s sourceId=%s count=%d",
            requestId,
            source.id,
            newScopes.size
        )
        return try {
            // The transaction body is a StageFoldersBatch built from this repository, and the list
            // it returns is this method's result. If it throws, Room rolls the transaction back
            // and the catch below logs and rethrows.
            val inserted = database.withTransaction(
                StageFoldersBatch(this, source, newScopes, requestId)
            )
            Timber.i(
                "[ScopeBatch] committed requestId=%s sourceId=%s ids=%s",
                requestId,
                source.id,
                inserted.map { it.id }
            )
            inserted
        } catch (error: Exception) {
            Timber.e(
                error,
                "[ScopeBatch] rollback requestId=%s sourceId=%s count=%d",
                requestId,
                source.id,
                newScopes.size
            )
            // Rethrown unchanged so callers see the original failure; nothing is returned on
            // error.
            throw error
        }
    }

    suspend fun removeScopeBatch(
        sourceId: String,
        scopeIds: Set<String>,
        requestId: String
    ): Int {
        Timber.i(
            "[ScopeBatch] remove start requestId=%s sourceId=%s ids=%s",
            requestId,
            sourceId,
            scopeIds
        )
        return try {
            // The refresher's invoke is the transaction body. Its Int result is logged as the
            // hidden count and returned.
            val deleted = database.withTransaction(
                SourceScopeRefresher(
                    this,
                    sourceId = sourceId,
                    selectedIds = scopeIds
                )::invoke
            )
            Timber.i(
                "[ScopeBatch] remove committed requestId=%s sourceId=%s count=%d hidden=%d metadataRetained=true",
                requestId,
                sourceId,
                scopeIds.size,
                deleted
            )
            deleted
        } catch (error: Exception) {
            Timber.e(
                error,
                "[ScopeBatch] remove rollback requestId=%s sourceId=%s ids=%s",
                requestId,
                sourceId,
                scopeIds
            )
            throw error
        }
    }

    /**
     * Builds a name-based UUID from sourceId, mode name and locator joined by '|'. For example,
     * sourceId "s1" with locator "/a" hashes "s1|<mode name>|/a". Equal inputs always give the
     * same id across runs.
     */
    fun deriveScopeId(sourceId: String, locatorMode: LocatorMode, locatorValue: String): String {
        val input = "$sourceId|${locatorMode.name}|$locatorValue"
        return java.util.UUID.nameUUIDFromBytes(input.toByteArray(Charsets.UTF_8)).toString()
    }

    fun isAncestorPath(ancestor: String, descendant: String): Boolean {
        // An empty ancestor contains every path. Otherwise the descendant must start with the
        // ancestor plus '/', so "/a" is an ancestor of "/a/b" but not of "/ab", and a path is
        // never its own ancestor.
        return ancestor.isEmpty() || (ancestor != descendant && descendant.startsWith("$ancestor/"))
    }

    /**
     * The key under which one folder of a source counts once (the file browser's selection drops
     * folders of the same key): its normalized locator.
     */
    fun locatorKey(type: SourceType, value: String): String = normalizeLocator(type, value)

    /** The source menu's name for [getScopesBySourceId]. */
    suspend fun getScopes(sourceId: String): List<ResourceLibraryScopeEntity> = getScopesBySourceId(sourceId)

    /** Whether scopes apply to the source type (the Files tab asks the repository it holds). */
    fun isNetworkSource(sourceType: SourceType): Boolean = Companion.isNetworkSource(sourceType)

    companion object {
        fun isNetworkSource(sourceType: SourceType): Boolean {
            // A membership test over a fixed list of five types; every other type counts as not a
            // network source.
            return sourceType in listOf(SourceType.SMB, SourceType.WEBDAV, SourceType.BAIDUPAN, SourceType.GUANGYAPAN, SourceType.PAN123)
        }
        fun normalizeLocator(type: SourceType, value: String): String {
            // Delegates to CompatUtils.normalizeStoragePath; scope locators and locatorKey share
            // this one normalization.
            return CompatUtils.normalizeStoragePath(type, value)
        }
    }
}
