/*
 * Binary-retained marker for functions and annotations, itself tagged with Rule.Rules.
 */
package app.model2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Rule.Rules
annotation class MethodHint
