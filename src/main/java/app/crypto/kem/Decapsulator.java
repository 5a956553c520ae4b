/*
 * Contract that takes raw byte arrays through init and decapsulate; neither method returns a
 * value.
 */
package app.crypto.kem;

public interface Decapsulator {
    void init(byte[] data);

    void decapsulate(byte[] data);
}
