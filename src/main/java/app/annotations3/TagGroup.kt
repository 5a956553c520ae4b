/*
 * Opt-in intermediate interface extending Tagged; TagDelta and TagGamma both extend it.
 */
package app.annotations3


@TagMarker
interface TagGroup : Tagged
