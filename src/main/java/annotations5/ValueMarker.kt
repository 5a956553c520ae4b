/*
 * Source-only marker whose own declaration carries the ClassMarker opt-in.
 */
package annotations5

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@ClassMarker
annotation class ValueMarker
