/*
 * Undocumented annotation with an empty target list, and compilation discards it anyway.
 */
package app.metadata.annotations


@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataEmptyTargetC
