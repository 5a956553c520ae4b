package marker

/**
 * Memberless marker interface and the supertype of Styled.
 */
@e7.b_2
interface Flagged
