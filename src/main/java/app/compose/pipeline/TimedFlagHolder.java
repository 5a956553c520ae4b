/*
 * Mutable timestamp, DataListener and active flag grouped on MediaUtilsKt.
 */
package app.compose.pipeline;

import app.media.util.MediaUtilsKt;
import data.DataListener;

public final class TimedFlagHolder extends MediaUtilsKt {
    public long timestamp;
    public DataListener listener;
    public boolean active;
}
