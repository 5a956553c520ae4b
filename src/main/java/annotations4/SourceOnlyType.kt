/*
 * Undocumented class marker seen only in source, gone after compilation.
 */
package annotations4


@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyType
