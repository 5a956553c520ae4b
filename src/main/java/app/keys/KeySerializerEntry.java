/*
 * Immutable pair of a Bytes key type and its KeySerializer, both set only by the constructor.
 */
package app.keys;

import app.util.Bytes;

public final class KeySerializerEntry {
    public final KeySerializer serializer;
    public final Bytes keyType;

    public KeySerializerEntry(Bytes keyType, KeySerializer serializer) {
        this.serializer = serializer;
        this.keyType = keyType;
    }
}
