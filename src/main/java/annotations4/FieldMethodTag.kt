/*
 * Marker for fields and functions that the compiler drops after compiling.
 */
package annotations4

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class FieldMethodTag
