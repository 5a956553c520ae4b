package app.cloud.resolver

import android.net.Uri
import com.garretec.tv.data.database.entity.MediaSourceEntity

interface SourceResolver {
    val type: SourceType

    /**
     * Yields the playback URL for uri using source, or a failed Result.
     */
    suspend fun resolveUri(uri: Uri?, source: MediaSourceEntity?, forceRefresh: Boolean): Result<CloudDrivePlaybackUrl>
}
