package marker

/**
 * Every Styled type is also Flagged, with nothing added.
 */
@e7.b_2
interface Styled : Flagged
