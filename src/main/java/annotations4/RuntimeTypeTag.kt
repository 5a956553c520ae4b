/*
 * Documented class marker kept at runtime and readable through reflection.
 */
package annotations4


@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RuntimeTypeTag
