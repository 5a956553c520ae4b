package app.markers

import kj.b_2
import zi.k0_2

/**
 * Through ExtendedMarker this is also a BaseMarker; it adds no members.
 */
@MarkerAnnotation
@b_2
@k0_2
interface ExtendedMarkerB: ExtendedMarker
