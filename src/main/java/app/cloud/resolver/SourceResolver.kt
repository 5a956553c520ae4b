package app.cloud.resolver

import android.net.Uri
import com.garretec.tv.data.database.entity.MediaSourceEntity

interface SourceResolver {
    val type: SourceType

    /**
     * Yields a resolved Uri for target using source, or a failed Result.
     */
    suspend fun resolveUri(target: Uri, source: MediaSourceEntity, isBackground: Boolean): Result<Uri>
}
