/*
 * Source-only documented marker, discarded by the compiler after checking.
 */
package annotations5

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class MethodMarker
