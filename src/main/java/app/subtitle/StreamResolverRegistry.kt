/*
 * Routes a cloud-drive stream URI to the single resolver registered for its resolver type and
 * returns that resolver's Result. The lookup map is built once at construction, and each resolve
 * call runs on the IO dispatcher.
 */
package app.subtitle

import android.net.Uri
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamResolverRegistry(
    private val resolvers: List<StreamResolver>,
) {
    /**
     * Construction fails with IllegalArgumentException when two resolvers share a type, so each
     * type maps to exactly one resolver.
     */
    private val resolversByType: Map<ResolverType, StreamResolver> = run {
        val duplicateTypes = resolvers
            .groupBy { it.type }
            .filterValues { it.size > 1 }
            .keys
        require(duplicateTypes.isEmpty()) {
            "Duplicate CloudDriveStreamResolver type registered: $duplicateTypes"
        }
        resolvers.associateBy { it.type }
    }

    suspend fun resolve(
        uri: Uri,
        entity: MediaSourceEntity,
        forceRefresh: Boolean,
    ): Result<StreamResolution> = withContext(Dispatchers.IO) {
        // Checks run in order: a missing or blank account id, then an unsupported scheme, then an
        // unregistered type. Each returns a failed Result instead of throwing.
        val accountId = entity.accountId
        if (accountId.isNullOrBlank()) {
            return@withContext Result.failure(IllegalArgumentException("CloudDriveStreamResolver account id is missing for ${uri.stripCloudDriveAccountQuery()}"))
        }
        if (!uri.isCloudDriveStreamUri) {
            return@withContext Result.failure(IllegalArgumentException("Unsupported CloudDriveStreamResolver scheme for ${uri.stripCloudDriveAccountQuery()}"))
        }
        val resolver = resolversByType[uri.resolverType]
            ?: return@withContext Result.failure(IllegalStateException("No resolver registered for ${uri.resolverType}"))
        resolver.resolve(uri, entity, forceRefresh)
    }
}
