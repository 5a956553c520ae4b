/*
 * Annotation with no members, kept in binary, marked aj.d_2.
 */
package b3

@aj.d_2
@Retention(AnnotationRetention.BINARY)
@zi.g0_2
annotation class k
