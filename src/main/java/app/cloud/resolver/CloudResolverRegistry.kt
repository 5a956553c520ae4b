/*
 * Routes a playback URI to the registered SourceResolver whose SourceType scheme matches the URI's
 * scheme, and returns that resolver's CloudDrivePlaybackUrl result. Resolvers are indexed by type
 * once, at construction, so a bad registration fails early. Each resolve call then moves to the IO
 * dispatcher, looks up the resolver and delegates to it, or returns a failed Result without
 * throwing.
 */
package app.cloud.resolver

import android.net.Uri
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CloudResolverRegistry(
    private val resolvers: List<SourceResolver>,
) {

    /**
     * Construction throws IllegalArgumentException through require when two resolvers share a
     * type; for example, two resolvers of one type put that type in duplicated. Otherwise each
     * group holds exactly one resolver, so first() picks it.
     */
    private val resolversByType: Map<SourceType, SourceResolver> =
        resolvers
            .groupBy { it.type }
            .also { grouped ->
                val duplicated = grouped.filterValues { it.size > 1 }.keys
                require(duplicated.isEmpty()) {
                    "Duplicate CloudDriveStreamResolver type registered: $duplicated"
                }
            }
            .mapValues { it.value.first() }

    suspend fun resolve(
        uri: Uri,
        source: MediaSourceEntity?,
        forceRefresh: Boolean,
    ): Result<CloudDrivePlaybackUrl> = withContext(Dispatchers.IO) {
        // A null scheme, or one that matches no SourceType entry, leaves type null.
        val type = uri.scheme
            ?.let { scheme -> SourceType.entries.find { it.scheme == scheme } }

        // A known type that has no registered resolver also falls into the failure branch.
        val resolver = type?.let { resolversByType[it] }
            ?: run {
                Timber.w(
                    "[CloudResolver][Registry] no resolver for uri=%s forceRefresh=%s",
                    uri,
                    forceRefresh,
                )
                // This returns from the withContext block only, so the caller gets a failure
                // Result instead of an exception.
                return@withContext Result.failure(
                    IllegalArgumentException("No resolver for URI: $uri")
                )
            }

        Timber.d(
            "[CloudResolver][Registry] resolve type=%s forceRefresh=%s thread=%s",
            resolver.type,
            forceRefresh,
            Thread.currentThread().name,
        )

        resolver.resolveUri(
            uri = uri,
            source = source,
            forceRefresh = forceRefresh,
        )
    }
}
