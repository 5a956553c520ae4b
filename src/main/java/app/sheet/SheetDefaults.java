package app.sheet;

import app.media.internal.ModeHolder;
import app.solbelix.EpisodeAdapter;

/**
 * SheetItem casts LocalAlternateStyle's value to Boolean, so it must provide one.
 */
public abstract class SheetDefaults {

   /** Composition local read as a flag that switches sheet rows to their alternate styling. */
   public static final ModeHolder LocalAlternateStyle = new ModeHolder(new EpisodeAdapter(18));
}
