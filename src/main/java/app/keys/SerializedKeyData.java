/*
 * Holds a y0_2 serialization, stored as Object, together with an int ID requirement; both are set
 * once.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.y0_2;

public final class SerializedKeyData {
    public final Object serializedKey;
    public final int idRequirement;

    public SerializedKeyData(y0_2 serialization, int idRequirement) {
        this.serializedKey = serialization;
        this.idRequirement = idRequirement;
    }
}
