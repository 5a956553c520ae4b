/*
 * Declares a marker annotation without parameters that reflection can read at runtime.
 */
package app.marker

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarkerA
