/*
 * Marker for functions and annotations, stored in binary output and tagged Rule.Rules.
 */
package app.model2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Rule.Rules
annotation class MethodFlag
