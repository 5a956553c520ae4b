package identity

/**
 * An id with a display name; MiscUtils.rehashId derives a new id for the same name.
 */
data class NamedItem(val id: String, val name: String?)
