/*
 * Binary-retained function and annotation marker, meta-annotated with Rule.Rules.
 */
package app.model2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Rule.Rules
annotation class MethodTag
