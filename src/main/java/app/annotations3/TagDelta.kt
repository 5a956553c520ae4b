package app.annotations3

import aj.l0_2
import lj.b_2

/**
 * Declares no members; as a TagGroup it is also Tagged.
 */
@l0_2
@TagMarker
@b_2
interface TagDelta : TagGroup
