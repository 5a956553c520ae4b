/*
 * Mutable holder for mode, block size and iteration settings on NamedKeyData; each field stays
 * null or zero until assigned.
 */
package engine.options;

import app.crypto.keydata.NamedKeyData;

import specs.ModeSpec;

public final class BasicOptions extends NamedKeyData {
    public ModeSpec mode;

    public int blockSize;

    public int iterations;

    public BasicOptions(boolean canBeConst, String commentId) {
        super(canBeConst, commentId);
    }
}
