package app.markers2

import app.annotations.Marker

/**
 * Wherever this is imported explicitly, it shadows kotlin.Deprecated.
 */
@Marker
public interface Deprecated
