package app.markers4

import app.media.internal.InternalMarker

/**
 * Declares no members; its only content is the InternalMarker annotation.
 */
@InternalMarker
interface AnnotatedMarker
