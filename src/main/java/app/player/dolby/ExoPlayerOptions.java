/*
 * Carries the data source factory used to load media, alongside fixed buffering and logging
 * settings that exist only as constants in toString and hashCode. Equality depends on the factory
 * alone, and hashCode mixes the factory hash with the same constants, so equal instances always
 * hash alike.
 */
package app.player.dolby;

import androidx.media3.datasource.DataSource;

import util.HashCombiner;

/**
 * Options and configuration for ExoPlayer initialization.
 */
public final class ExoPlayerOptions {

    /**
     * Data source factory for loading media.
     */
    public final DataSource.Factory baseDataSourceFactory;

    public ExoPlayerOptions(DataSource.Factory baseDataSourceFactory) {
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ExoPlayerOptions)) {
            return false;
        } else {
            ExoPlayerOptions other = (ExoPlayerOptions) obj;
            if (!this.baseDataSourceFactory.equals(other.baseDataSourceFactory)) {
                return false;
            }

            return true;
        }
    }

    /**
     * The constants folded in are the values toString prints: buffer times of 15000, 60000, 10000
     * and 15000 ms, a target of -1 bytes, and the two boolean flags.
     */
    public final int hashCode() {
        int result = HashCombiner.combine(
                Boolean.hashCode(false) * 31, 31, true);
        result = (this.baseDataSourceFactory.hashCode() + result) * 31;
        result = HashCombiner.combine(15000, result, 31);
        result = HashCombiner.combine(60000, result, 31);
        result = HashCombiner.combine(10000, result, 31);
        result = HashCombiner.combine(15000, result, 31);
        result = HashCombiner.combine(-1, result, 31);
        return Boolean.hashCode(true) + result;
    }

    public final String toString() {
        return "ExoPlayerOptions(preferFfmpeg=false, enableDebugLogging=true, baseDataSourceFactory=" + this.baseDataSourceFactory +
                ", minBufferMs=15000, maxBufferMs=60000, bufferForPlaybackMs=10000, bufferForPlaybackAfterRebufferMs=15000, targetBufferBytes=-1, prioritizeTimeOverSize=true)";
    }
}
