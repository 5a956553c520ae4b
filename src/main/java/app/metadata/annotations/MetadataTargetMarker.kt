package app.metadata.annotations

import meta.AnnotationMarker
import meta.KotlinJvmUsed

/**
 * Kept in class files, unseen by reflection; classes, functions, constructors.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@KotlinJvmUsed
@AnnotationMarker
annotation class MetadataTargetMarker
