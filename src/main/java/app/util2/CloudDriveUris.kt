package app.util2

import android.net.Uri
import app.cloud.resolver.SourceType

/**
 * The URI of one cloud-drive file, as the connectors hand it out and the play-URL resolvers read
 * it back: scheme of the drive, the fileId as host, then the sourceId, the file name and the
 * drive's own extras (path, bizId, ...) as query parameters.
 */
fun buildCloudDriveUri(
    type: SourceType,
    fileId: String,
    sourceId: String,
    name: String,
    extras: Map<String, String>,
): Uri {
    val builder = Uri.Builder()
        .scheme(type.scheme)
        .authority(fileId)
        .appendQueryParameter("sourceId", sourceId)
        .appendQueryParameter("name", name)
    for ((key, value) in extras) {
        builder.appendQueryParameter(key, value)
    }
    return builder.build()
}
