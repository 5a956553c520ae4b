/*
 * Documented field annotation that is gone after compilation, like MetadataSourceField.
 */
package app.metadata.annotations

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataSourceFieldB
