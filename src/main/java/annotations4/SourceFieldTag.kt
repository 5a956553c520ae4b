/*
 * Documented field marker seen only in source, absent from compiled classes.
 */
package annotations4

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SourceFieldTag
