/*
 * Mutable record holding a tracking flag, an active tracked change and a long position.
 */
package app.channelsync;

import app.media.MediaUtilsKt;
import app.tv.coroutines.TrackedChange;

public final class ActiveFrameState extends MediaUtilsKt {
   public boolean track;
   public TrackedChange active;
   public long position;
}
