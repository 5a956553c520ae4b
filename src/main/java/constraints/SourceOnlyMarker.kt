/*
 * Marker annotation kept only in source and discarded by the compiler.
 */
package constraints

@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
