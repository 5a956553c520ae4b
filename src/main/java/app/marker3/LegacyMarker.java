package app.marker3;

import app.legacy.AnnotationMarker;

/**
 * Empty deprecated marker interface; it declares no members for implementers.
 */
@Deprecated
@AnnotationMarker
public interface LegacyMarker {
}
