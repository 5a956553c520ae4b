/*
 * Empty marker that extends NullableMarker with Object as its type argument.
 */
package markers;

public interface NullableMarkerAlt extends NullableMarker<Object> {
}
