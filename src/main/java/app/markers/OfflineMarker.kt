package app.markers

import kj.b_2
import zi.k0_2

/**
 * A member-less subtype of BaseMarker, alongside OnlineMarker and ExtendedMarker.
 */
@MarkerAnnotation
@b_2
@k0_2
interface OfflineMarker: BaseMarker
