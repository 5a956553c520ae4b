/*
 * Documented annotation with source retention, invisible in compiled classes.
 */
package annotations5

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SourceMarker
