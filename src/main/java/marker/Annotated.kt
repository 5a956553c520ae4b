package marker

/**
 * Memberless marker interface; implementers gain no methods or state.
 */
@e7.b_2
@h.f1_2
interface Annotated
