/*
 * Declares no methods and only ties a d_2 type to a SerializationMarker type.
 */
package app.keys;

import com.google.crypto.tink.d_2;

public interface KeyDeserializer<KeyT extends d_2, SerializationT extends SerializationMarker> {
}
