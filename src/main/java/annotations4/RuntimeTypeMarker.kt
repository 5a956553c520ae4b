/*
 * Documented class marker retained at runtime, so reflection can find it.
 */
package annotations4

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RuntimeTypeMarker
