package app.metadata.annotations

import meta.AnnotationMarker

/**
 * Source-only: the compiler drops it, so bytecode never holds it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@AnnotationMarker
annotation class MetadataTypeSourceMarker
