/*
 * Mutable holder for cipher, padding, digest, round and key-size settings on NamedKeyData; the
 * constructor only forwards its arguments, so each option stays null or zero until assigned.
 */
package engine.options;

import app.crypto.keydata.NamedKeyData;

import specs.CipherSpec;
import specs.DigestSpec;
import specs.PaddingSpec;

public final class ExtendedOptions extends NamedKeyData {
    public CipherSpec cipher;

    public PaddingSpec padding;

    public int rounds;
    public int keySize;

    public DigestSpec digest;

    public ExtendedOptions(boolean canBeConst, String commentId) {
        super(canBeConst, commentId);
    }
}
