/*
 * This annotation exists only in source, and the compiler drops it from class files.
 */
package app.source.markers

@Retention(AnnotationRetention.SOURCE)
public annotation class SourceMarker
