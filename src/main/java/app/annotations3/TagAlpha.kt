/*
 * Opt-in marker interface extending Tagged; any use requires opting into TagMarker.
 */
package app.annotations3


@TagMarker
interface TagAlpha : Tagged
