/*
 * Empty marker extending ExtendedMarker; a sibling of ExtendedMarkerA, also opt-in.
 */
package app.markers


@MarkerAnnotation
interface ExtendedMarkerB: ExtendedMarker
