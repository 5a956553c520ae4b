package app.metadata.annotations

import meta.AnnotationMarker

/**
 * Empty target list and source retention; never reaches bytecode.
 */
@Target()
@Retention(AnnotationRetention.SOURCE)
@AnnotationMarker
annotation class MetadataEmptyTargetC
