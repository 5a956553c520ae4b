/*
 * Documented class marker seen only in source, discarded at compile time.
 */
package annotations4


@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TypeAnnotation
