package app.markers

import kj.b_2
import zi.k0_2

/**
 * Parent of ExtendedMarkerA and ExtendedMarkerB, itself a BaseMarker subtype.
 */
@MarkerAnnotation
@b_2
@k0_2
interface ExtendedMarker: BaseMarker
