/*
 * Documented marker annotation kept only in source, absent from bytecode.
 */
package annotations5

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class FieldMarker
