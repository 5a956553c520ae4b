/*
 * Function or constructor annotation, kept in class files but not visible at runtime.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class MetadataMethodOrConstructor
