/*
 * Declares annotation t_2 and nested annotation a_2, both kept in class files only.
 */
package androidx.room

@Retention(AnnotationRetention.BINARY)
@Target
annotation class t_2 {
    @Retention(AnnotationRetention.BINARY)
    annotation class a_2
}
