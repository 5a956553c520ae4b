package annotations2;

import la.TypeMarker;

/**
 * Empty marker interface that carries only the TypeMarker annotation.
 */
@TypeMarker
public interface ServiceMarker {
}
