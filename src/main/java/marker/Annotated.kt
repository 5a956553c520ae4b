package marker

/**
 * Empty marker interface that gives implementing types a shared type and no members.
 */
interface Annotated
