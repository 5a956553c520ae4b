/*
 * Declares an annotation for fields and functions, kept in binary output only.
 */
package androidx.room

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class b1_2
