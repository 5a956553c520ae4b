package cyvalio

import tagging.MarkerAnnotation

/**
 * Declares no members and extends no other interface.
 */
@MarkerAnnotation
interface SecondaryMarker
