/*
 * A Density whose density and font scale are both fixed at 1.0.
 */
package app.channelsync;

import app.unit.Density;

public final class UnitDensity implements Density {
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float fontScale() {
        return 1.0f;
    }
}
