package marker

/**
 * Declares no members; implementing it only marks the type.
 */
@e7.b_2
interface Tagged
