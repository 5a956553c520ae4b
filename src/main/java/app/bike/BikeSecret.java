/*
 * Holds secret bytes, taken through AppUtils.copy, tied to a parameter set with the hybrid flag
 * off.
 */
package app.bike;

import keys.KeyParameters;

import app.support.AppUtils;

public final class BikeSecret extends KeyParameters {
    public final byte[] data;
    public BikeSecret(BikeParameters parameters, byte[] bytes) {
        super(parameters, false);

        this.data = AppUtils.copy(bytes);

    }

}
