/*
 * Documented marker for classes, functions and constructors, kept in bytecode only.
 */
package annotations4


@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ApiScope
