package service.marker;

import annotations.AnnotationMarker;

/**
 * Declares no members; it only carries the AnnotationMarker annotation.
 */
@AnnotationMarker
public interface ServiceMarker {
}
