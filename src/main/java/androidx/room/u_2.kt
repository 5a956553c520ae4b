/*
 * Declares class-only annotation u_2, kept in class files but not visible at runtime.
 */
package androidx.room

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class u_2
