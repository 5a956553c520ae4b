package markers;

import annotation.Keep;

/**
 * Declares no members; the type parameter is its only content.
 */
@Keep
public interface AnnotatedMarker<S> {
}
