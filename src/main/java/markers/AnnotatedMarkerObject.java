/*
 * Empty marker that extends AnnotatedMarker with Object as its type argument.
 */
package markers;

public interface AnnotatedMarkerObject extends AnnotatedMarker<Object> {
}
