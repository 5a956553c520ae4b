/*
 * Immutable pair of a Bytes key type and its KeyParser, both set only by the constructor.
 */
package app.keys;

import app.util.Bytes;

public final class KeyParserEntry {
    public final KeyParser parser;
    public final Bytes keyType;

    public KeyParserEntry(Bytes keyType, KeyParser parser) {
        this.parser = parser;
        this.keyType = keyType;
    }
}
