package app.annotations3

import aj.l0_2
import lj.b_2

/**
 * Unlike its siblings, this does not extend Tagged, staying outside that hierarchy.
 */
@l0_2
@TagMarker
@b_2
interface Untagged
