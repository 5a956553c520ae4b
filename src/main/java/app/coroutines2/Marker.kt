/*
 * Declares a memberless interface that carries the AnnotationMarker annotation.
 */
package app.coroutines2

import annotations.AnnotationMarker

@AnnotationMarker
interface Marker
