/*
 * Root opt-in marker interface that TagAlpha, TagBeta and TagGroup all extend.
 */
package app.annotations3


@TagMarker
interface Tagged
