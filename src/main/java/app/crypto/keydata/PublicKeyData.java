package app.crypto.keydata;

import app.util2.AppUtils;

/**
 * Named public key data.
 */
public final class PublicKeyData extends NamedKeyData {

    /** Copy of the key bytes. */
    public final byte[] bytes;

    /**
     * Stores the result of AppUtils.cloneBytes; the field is final, but its elements stay
     * writable.
     */
    public PublicKeyData(byte[] bytes, String name) {
        super(false, name);
        this.bytes = AppUtils.cloneBytes(bytes);
    }
}
