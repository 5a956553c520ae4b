package cloud

/** Names of cloud-drive files. */
object CloudNames {

    /**
     * True when [name] is an episode file (it has an SxxEyy marker) whose name also holds the parsed
     * [title], so a one-word title such as "Friends" is the show's name and not junk.
     */
    fun isNamedEpisode(name: String?, title: String): Boolean {
        if (name == null || title.isBlank()) return false
        return Regex("(?i)S\\d{1,2}E\\d{1,3}").containsMatchIn(name) && name.contains(title, ignoreCase = true)
    }
}
