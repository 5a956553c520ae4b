/*
 * Undocumented function marker retained at runtime and readable through reflection.
 */
package annotations4


@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMethodTag
