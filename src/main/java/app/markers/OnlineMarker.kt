/*
 * Empty marker extending BaseMarker, a sibling of OfflineMarker; requires opt-in.
 */
package app.markers


@MarkerAnnotation
interface OnlineMarker: BaseMarker
