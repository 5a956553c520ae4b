/*
 * Declares an empty target list, so it cannot be placed on any declaration; source retention drops
 * it.
 */
package app.metadata.annotations

@MustBeDocumented
@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataEmptyTargetA
