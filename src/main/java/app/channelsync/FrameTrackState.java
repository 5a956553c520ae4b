/*
 * Mutable record pairing a tracked change with a long position.
 */
package app.channelsync;

import app.media.MediaUtilsKt;
import app.tv.coroutines.TrackedChange;

public final class FrameTrackState extends MediaUtilsKt {
   public TrackedChange track;
   public long position;
}
