/*
 * Documented function annotation that compilation discards.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataSourceMethod
