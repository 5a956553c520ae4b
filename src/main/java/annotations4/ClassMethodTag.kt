/*
 * Documented marker for classes and functions, in bytecode but unreadable reflectively.
 */
package annotations4

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ClassMethodTag
