/*
 * Holds player settings, of which only baseDataSourceFactory is stored; the flags and sizes appear
 * as constants in hashCode and toString. Equality and hashing depend only on the factory, so two
 * instances with equal factories compare equal and hash the same.
 */
package app.playback3;

import descriptors.HashCodeHelper;

import uj.IntHashHelper;

/**
 * Player options; only the data source factory varies, the other values are fixed.
 */
public final class ExoPlayerOptions {

    public final androidx.media3.datasource.i_2.a_2 baseDataSourceFactory;

    public ExoPlayerOptions(androidx.media3.datasource.i_2.a_2 baseDataSourceFactory) {
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ExoPlayerOptions) {
            ExoPlayerOptions other = (ExoPlayerOptions) o;
            // Only the factory is compared, since every other option is the same constant in all
            // instances.
            if (baseDataSourceFactory.equals(other.baseDataSourceFactory)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constants fold in the order toString lists them: false, then true, the factory,
        // 15000, 60000, 10000, 15000 and -1, and finally Boolean.hashCode(true), which is 1231.
        // The seed is Boolean.hashCode(false) * 31 = 1237 * 31 = 38347.
        int prefix = HashCodeHelper.combineBoolean(Boolean.hashCode(false) * 31, 31, true);
        int combined = IntHashHelper.combineInt(-1,
                IntHashHelper.combineInt(15000, IntHashHelper.combineInt(10000,
                        IntHashHelper.combineInt(60000,
                                IntHashHelper.combineInt(15000, (baseDataSourceFactory.hashCode() + prefix) * 31, 31),
                                31), 31),
                        31), 31);
        return Boolean.hashCode(true) + combined;
    }

    @Override
    public final String toString() {
        return "ExoPlayerOptions(preferFfmpeg=false, enableDebugLogging=true, baseDataSourceFactory=" + baseDataSourceFactory
                + ", minBufferMs=15000, maxBufferMs=60000, bufferForPlaybackMs=10000, bufferForPlaybackAfterRebufferMs=15000, targetBufferBytes=-1, prioritizeTimeOverSize=true)";
    }
}
