/*
 * Wraps a short array as a BaseParameter built with true, keeping whatever AppUtils.cloneShorts
 * returns for it.
 */
package codec.wrappers;

import app.util2.AppUtils;

import params.BaseParameter;

public final class ShortArrayValue extends BaseParameter {
    public final short[] values;


    public ShortArrayValue(short[] shorts) {
        super(true);
        values = AppUtils.cloneShorts(shorts);
    }
}
