/*
 * Declares a parameterless marker annotation that reflection can read while the program runs.
 */
package app.marker

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarkerB
