/*
 * Documented source-only marker for classes, functions and constructors, dropped when compiled.
 */
package annotations4

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SourceScope
