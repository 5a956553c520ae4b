/*
 * Immutable pair of a key class and its KeyDeserializer, both set only by the constructor.
 */
package app.keys;

public final class KeyManagerEntry {
    public final KeyDeserializer deserializer;
    public final Class keyClass;

    public KeyManagerEntry(Class keyClass, KeyDeserializer deserializer) {
        this.deserializer = deserializer;
        this.keyClass = keyClass;
    }
}
