/*
 * Key container for a BikeParameters set with the flag fixed to false; it keeps the array that
 * AppUtils.cloneBytes returns for the given bytes.
 */
package app.crypto.bike;

import app.util2.AppUtils;

import keys.KeyContainer;

public final class KeyBlob extends KeyContainer {

    public final byte[] key;

    public KeyBlob(BikeParameters bikeParameters, byte[] keyBlob) {
        super(bikeParameters, false);
        this.key = AppUtils.cloneBytes(keyBlob);
    }
}
