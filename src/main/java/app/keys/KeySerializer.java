/*
 * Declares no methods and only ties a serializer to a SerializationMarker type.
 */
package app.keys;

public interface KeySerializer<SerializationT extends SerializationMarker> {
}
