/*
 * Binary-retained annotation without members, allowed only on classes and functions.
 */
package b3

@aj.d_2
@aj.e_2
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@zi.g0_2
annotation class l_2
