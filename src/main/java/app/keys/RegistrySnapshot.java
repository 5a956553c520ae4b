/*
 * Snapshot of two maps copied from a b_2's i and z fields, so PrimitiveRegistry can publish it as
 * is.
 */
package app.keys;

import java.util.HashMap;

public final class RegistrySnapshot {
    public final HashMap keyParsers;
    public final HashMap primitives;

    public RegistrySnapshot(androidx.room.b_2 builder) {
        this.keyParsers = new HashMap<>((HashMap) builder.i);
        this.primitives = new HashMap<>((HashMap) builder.z);
    }
}
