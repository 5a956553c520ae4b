package app.metadata.annotations

import meta.AnnotationMarker

/**
 * No allowed targets, and the compiler discards it anyway.
 */
@MustBeDocumented
@Target()
@Retention(AnnotationRetention.SOURCE)
@AnnotationMarker
annotation class MetadataEmptyTargetB
