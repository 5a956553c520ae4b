/*
 * Allowed on classes, functions and constructors, and kept in class files without runtime
 * visibility.
 */
package app.metadata.annotations


@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class MetadataTargetMarker
