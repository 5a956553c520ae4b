package app.markers

import kj.b_2
import zi.k0_2

/**
 * Unlike the other markers, this one does not extend BaseMarker.
 */
@MarkerAnnotation
@b_2
@k0_2
interface ScopeMarker
