/*
 * Marker interface, annotated Immutable, that bounds the serialization type parameters of the key
 * interfaces.
 */
package app.keys;

import app.annotations.Immutable;

@Immutable
public interface SerializationMarker {
}
