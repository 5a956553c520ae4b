/*
 * Marker annotation kept only in source, for tools that read source code.
 */
package app.model2

@Retention(AnnotationRetention.SOURCE)
annotation class SourceRetainedMarker
