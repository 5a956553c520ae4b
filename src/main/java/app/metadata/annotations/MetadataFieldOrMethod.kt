/*
 * Allowed on fields and functions, but compilation discards it.
 */
package app.metadata.annotations

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataFieldOrMethod
