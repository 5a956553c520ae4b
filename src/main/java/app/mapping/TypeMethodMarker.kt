package app.mapping

/**
 * This marker applies to classes and functions and has BINARY retention.
 */
@aj.h0_2
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TypeMethodMarker
