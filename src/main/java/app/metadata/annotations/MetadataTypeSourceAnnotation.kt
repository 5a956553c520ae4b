package app.metadata.annotations

import meta.AnnotationMarker

/**
 * Class-level, source-only; removing it cannot change compiled behaviour.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@AnnotationMarker
annotation class MetadataTypeSourceAnnotation
