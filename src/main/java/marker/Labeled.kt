package marker

/**
 * Marker interface with no members and no default behaviour.
 */
@e7.b_2
interface Labeled
