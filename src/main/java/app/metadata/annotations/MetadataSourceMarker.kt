package app.metadata.annotations

import meta.AnnotationMarker

/**
 * Source-only class marker; nothing remains in compiled output.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@AnnotationMarker
annotation class MetadataSourceMarker()
