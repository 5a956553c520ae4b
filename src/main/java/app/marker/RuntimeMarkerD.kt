/*
 * Declares a marker annotation without members, kept in class files and readable through
 * reflection.
 */
package app.marker

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarkerD
