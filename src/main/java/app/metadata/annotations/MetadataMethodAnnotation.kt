/*
 * Function annotation with no retention given, so Kotlin's default of runtime retention applies.
 */
package app.metadata.annotations


@Target(AnnotationTarget.FUNCTION)
annotation class MetadataMethodAnnotation
