/*
 * Mutable timestamp and DataListener grouped together on MediaUtilsKt.
 */
package app.compose.pipeline;

import app.media.util.MediaUtilsKt;
import data.DataListener;

public final class TimedStateHolder extends MediaUtilsKt {
    public long timestamp;
    public DataListener listener;
}
