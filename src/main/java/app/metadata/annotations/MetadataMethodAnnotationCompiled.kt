/*
 * Function-only annotation, recorded in class files but hidden from reflection.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MetadataMethodAnnotationCompiled
