/*
 * Documented class annotation that exists only in source code.
 */
package app.metadata.annotations


@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataTypeSourceAnnotation
