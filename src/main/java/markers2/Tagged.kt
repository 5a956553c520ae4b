package markers2


/**
 * Marker interface with no members, used only for typing.
 */
interface Tagged
