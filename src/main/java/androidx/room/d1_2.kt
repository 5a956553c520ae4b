/*
 * Declares an annotation for classes, kept in class files but not visible at runtime.
 */
package androidx.room

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class d1_2
