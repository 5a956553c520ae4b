package emby

import app.emby.PathRef

/**
 * Reads an Emby path of the form "emby://<sourceId>/<itemId>[?query]" into a PathRef.
 *
 * The scheme is optional and the query is dropped. Blank segments are skipped; with two or more
 * segments the first is the source id and the last the item id, with a single segment the source id
 * is null (the caller then falls back to another source). A path with no segment gives null.
 */
object EmbyPathParser {

    @JvmStatic
    fun parse(path: String?): PathRef? {
        if (path == null) return null
        val segments = path.removePrefix("emby://")
            .substringBefore('?')
            .split("/")
            .filter { it.isNotBlank() }
        return when {
            segments.isEmpty() -> null
            segments.size == 1 -> PathRef(null, segments[0])
            else -> PathRef(segments.first(), segments.last())
        }
    }
}
