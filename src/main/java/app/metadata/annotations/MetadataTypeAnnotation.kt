/*
 * Documented class annotation kept for runtime reflection.
 */
package app.metadata.annotations


@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MetadataTypeAnnotation
