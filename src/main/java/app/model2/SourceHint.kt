/*
 * Marker annotation with source retention, discarded by the compiler, absent at runtime.
 */
package app.model2

@Retention(AnnotationRetention.SOURCE)
annotation class SourceHint
