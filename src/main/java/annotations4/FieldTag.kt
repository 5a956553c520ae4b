/*
 * Documented field marker kept in class files but invisible to reflection.
 */
package annotations4

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class FieldTag
