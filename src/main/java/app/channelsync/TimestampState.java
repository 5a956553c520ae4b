/*
 * Mutable record holding one long timestamp.
 */
package app.channelsync;

import app.media.MediaUtilsKt;

public final class TimestampState extends MediaUtilsKt {
   public long timestamp;
}
