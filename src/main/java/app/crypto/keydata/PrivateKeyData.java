package app.crypto.keydata;

import app.util2.AppUtils;

/**
 * Named private key data.
 */
public final class PrivateKeyData extends NamedKeyData {

    /** Copy of the key bytes. */
    public final byte[] bytes;

    /**
     * Stores the result of AppUtils.cloneBytes; the field is final, but its elements stay
     * writable.
     */
    public PrivateKeyData(byte[] bytes, String name) {
        super(true, name);
        this.bytes = AppUtils.cloneBytes(bytes);
    }
}
