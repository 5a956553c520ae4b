/*
 * Documented annotation with no targets and source retention, so no declaration can carry it.
 */
package app.metadata.annotations


@MustBeDocumented
@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataEmptyTargetB
