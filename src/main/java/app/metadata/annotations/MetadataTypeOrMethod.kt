/*
 * Class or function annotation, stored in class files but hidden from reflection.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MetadataTypeOrMethod
