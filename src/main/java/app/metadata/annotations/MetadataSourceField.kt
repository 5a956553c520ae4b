/*
 * Documented field annotation that compilation discards.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataSourceField
