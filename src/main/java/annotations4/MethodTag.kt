/*
 * Documented function marker stored in bytecode but hidden from runtime reflection.
 */
package annotations4

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class MethodTag
