/*
 * Declares GCM multiplication: init sets the key H, and multiplyH multiplies a block by it.
 */
package app.gcm;

public interface GcmMultiplier
{
    void init(byte[] H);

    void multiplyH(byte[] z);
}
