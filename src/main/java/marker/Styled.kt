package marker

/**
 * Empty marker interface extending Flagged, so every Styled type is also Flagged.
 */
interface Styled : Flagged
