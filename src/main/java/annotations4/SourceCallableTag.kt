/*
 * Undocumented function and constructor marker that the compiler drops from output.
 */
package annotations4

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceCallableTag
