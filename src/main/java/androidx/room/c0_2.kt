/*
 * Declares an annotation for fields, functions and constructors, kept in binary output.
 */
package androidx.room

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class c0_2
