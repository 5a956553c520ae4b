package app.markers

import kj.b_2
import zi.k0_2

/**
 * Root of the marker hierarchy; it declares no members.
 */
@MarkerAnnotation
@b_2
@k0_2
interface BaseMarker
