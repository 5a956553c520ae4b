/*
 * Empty marker extending BaseMarker, a sibling of OnlineMarker; requires opt-in.
 */
package app.markers


@MarkerAnnotation
interface OfflineMarker: BaseMarker
