/*
 * Opt-in marker interface extending Tagged, gated by the TagMarker opt-in requirement.
 */
package app.annotations3


@TagMarker
interface TagBeta : Tagged
