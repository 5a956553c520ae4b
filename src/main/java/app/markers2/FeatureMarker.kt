package app.markers2

import app.annotations.Marker

/**
 * Annotated with Marker and declares no members or behaviour.
 */
@Marker
public interface Feature
