package cyvalio

import tagging.MarkerAnnotation

/**
 * Supertype of ExtendedMarker, so ExtendedMarker implementers also count here.
 */
@MarkerAnnotation
interface BaseMarker
