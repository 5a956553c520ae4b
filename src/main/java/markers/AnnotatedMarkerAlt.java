/*
 * Empty marker that extends AnnotatedMarker with Object as its type argument.
 */
package markers;

public interface AnnotatedMarkerAlt extends AnnotatedMarker<Object> {
}
