package cloud

import app.util2.AppUtils

/** The names that cloud-drive files carry in their URI and in the remote address stored with them. */
object CloudNames {

    /**
     * The file's own name: the "name" parameter of its cloud URI, else the "fileName" of a JSON
     * remote address, else the last segment of a path-like remote address; null when none is there.
     */
    fun displayName(url: String, remoteUrl: String?): String? = AppUtils.resolveFileName(url, remoteUrl)

    /**
     * True when [name] is an episode file (it has an SxxEyy marker) whose name also holds the parsed
     * [title], so a one-word title such as "Friends" is the show's name and not junk.
     */
    fun isNamedEpisode(name: String?, title: String): Boolean {
        if (name == null || title.isBlank()) return false
        return Regex("(?i)S\\d{1,2}E\\d{1,3}").containsMatchIn(name) && name.contains(title, ignoreCase = true)
    }
}
