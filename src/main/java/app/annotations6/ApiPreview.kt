/*
 * Marker annotation kept at runtime, so reflection can detect it.
 */
package app.annotations6

@Retention(AnnotationRetention.RUNTIME)
public annotation class ApiPreview
