/*
 * Serializable subclass with no state, whose shared instance RandomSourceBase holds.
 */
package random;

import java.io.Serializable;

public final class SerializableRandom extends RandomSourceBase implements Serializable {

    public SerializableRandom() {
        super(0);
    }
}
