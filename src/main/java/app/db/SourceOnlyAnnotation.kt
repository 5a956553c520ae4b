/*
 * Marker annotation kept only in source, dropped by the compiler.
 */
package app.db

@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnly
