/*
 * Key container with three byte-array fields that callers fill after construction; the params and
 * flag go to KeyContainer.
 */
package app.crypto.bike;

import keys.KeyContainer;

public final class EncodedKeys extends KeyContainer {
    public byte[] first;
    public byte[] second;
    public byte[] third;

    public EncodedKeys(Object params, boolean flag) {
        super(params, flag);
    }
}
