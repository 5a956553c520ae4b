/*
 * Documented function marker retained at runtime, so reflection can read it.
 */
package annotations4

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RuntimeMethodMarker
