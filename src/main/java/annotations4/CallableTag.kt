/*
 * Documented marker for functions and constructors, stored in bytecode, not reflection.
 */
package annotations4

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class CallableTag
