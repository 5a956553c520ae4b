/*
 * A single mutable long timestamp on a MediaUtilsKt subclass.
 */
package app.compose.pipeline;

import app.media.util.MediaUtilsKt;

public final class TimestampHolder extends MediaUtilsKt {
    public long timestamp;
}
