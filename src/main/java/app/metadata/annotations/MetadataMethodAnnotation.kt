package app.metadata.annotations

import meta.AnnotationMarker
import meta.KotlinTargetUsed

/**
 * Functions only; default retention, so reflection can read it.
 */
@KotlinTargetUsed
@Target(AnnotationTarget.FUNCTION)
@AnnotationMarker
annotation class MetadataMethodAnnotation
