/*
 * Declares an annotation with an empty target list, kept in binary output.
 */
package androidx.room

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class d0_2
