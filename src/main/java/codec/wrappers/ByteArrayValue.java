/*
 * Wraps a byte array as a BaseParameter built with false, keeping whatever AppUtils.cloneBytes
 * returns for it.
 */
package codec.wrappers;

import app.util2.AppUtils;

import params.BaseParameter;

public final class ByteArrayValue extends BaseParameter {
    public final byte[] values;


    public ByteArrayValue(byte[] bytes) {
        super(false);
        values = AppUtils.cloneBytes(bytes);
    }
}
