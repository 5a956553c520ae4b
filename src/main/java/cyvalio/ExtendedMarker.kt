package cyvalio

import tagging.MarkerAnnotation

/**
 * Every implementer is also a BaseMarker through this inheritance.
 */
@MarkerAnnotation
interface ExtendedMarker : BaseMarker
