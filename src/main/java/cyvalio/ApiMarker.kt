package cyvalio

import tagging.MarkerAnnotation

/**
 * Empty marker interface; implementers gain only the type, no members.
 */
@MarkerAnnotation
interface ApiMarker
