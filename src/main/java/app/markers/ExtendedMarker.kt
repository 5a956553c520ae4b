/*
 * Empty marker under BaseMarker; ExtendedMarkerA and ExtendedMarkerB extend it.
 */
package app.markers


@MarkerAnnotation
interface ExtendedMarker: BaseMarker
