/*
 * Key parameters that expose the public key, secret key and ciphertext bytes as mutable public
 * fields.
 */
package app.bike;

import keys.KeyParameters;

public final class BikeKeyPair extends KeyParameters {
    public byte[] publicKey;
    public byte[] secretKey;
    public byte[] ciphertext;
    public BikeKeyPair(Object algorithm, boolean hybrid) {
        super(algorithm, hybrid);
    }
}
