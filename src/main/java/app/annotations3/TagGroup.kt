package app.annotations3

import aj.l0_2
import lj.b_2

/**
 * Extends Tagged, so TagDelta and TagGamma are Tagged too.
 */
@l0_2
@TagMarker
@b_2
interface TagGroup : Tagged
