/*
 * Undocumented class marker that exists only in source code.
 */
package app.metadata.annotations


@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataSourceMarker()
