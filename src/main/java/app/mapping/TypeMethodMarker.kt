/*
 * Opt-in requirement marker for classes and functions, kept in binary output.
 */
package app.mapping

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TypeMethodMarker
