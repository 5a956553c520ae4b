package app.annotations3

import aj.l0_2
import lj.b_2

/**
 * Root of the tag hierarchy; TagAlpha, TagBeta and TagGroup extend it.
 */
@l0_2
@TagMarker
@b_2
interface Tagged
