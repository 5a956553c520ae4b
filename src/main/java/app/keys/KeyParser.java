/*
 * Parses a serialized DanmakuSidePanel into a d_2; KeyRegistry.newKey calls it through a
 * registered KeyParserEntry.
 */
package app.keys;

import com.google.crypto.tink.d_2;

import java.security.GeneralSecurityException;

public interface KeyParser<SerializationT extends SerializationMarker> {
    d_2 parseKey(DanmakuSidePanel serialized) throws GeneralSecurityException;
}
