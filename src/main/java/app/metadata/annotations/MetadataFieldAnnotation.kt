/*
 * Field-only annotation, stored in class files but not readable through runtime reflection.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
annotation class MetadataFieldAnnotation
