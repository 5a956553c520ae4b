package app.marker4;

import annotations.AnnotationMarker;

/**
 * Empty interface with no members; only its AnnotationMarker annotation matters.
 */
@AnnotationMarker
public interface Marker {
}
