/*
 * Empty opt-in marker that ExtendedMarker, OfflineMarker and OnlineMarker extend.
 */
package app.markers


@MarkerAnnotation
interface BaseMarker
