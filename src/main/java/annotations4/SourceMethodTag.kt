/*
 * Documented function marker seen only in source, discarded at compile time.
 */
package annotations4

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SourceMethodTag
