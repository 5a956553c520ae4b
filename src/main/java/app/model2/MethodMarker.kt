/*
 * Marker on functions or annotation classes, kept in binary output, under Rule.Rules.
 */
package app.model2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Rule.Rules
annotation class MethodMarker
