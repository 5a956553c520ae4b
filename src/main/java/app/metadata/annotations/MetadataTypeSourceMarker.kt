/*
 * Undocumented class annotation that compilation discards.
 */
package app.metadata.annotations


@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class MetadataTypeSourceMarker
