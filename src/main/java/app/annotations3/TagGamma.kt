/*
 * Opt-in marker interface under TagGroup, so every TagGamma is also Tagged.
 */
package app.annotations3


@TagMarker
interface TagGamma : TagGroup
