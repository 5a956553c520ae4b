package app.metadata.annotations

import meta.AnnotationMarker

/**
 * Runtime retention: reflection on annotated classes can read this.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@AnnotationMarker
annotation class MetadataTypeAnnotation
