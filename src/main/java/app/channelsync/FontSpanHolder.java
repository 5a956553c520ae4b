/*
 * FutureAtomicHelper subclass carrying a FontRequest and a ready flag.
 */
package app.channelsync;

import app.acra.FutureAtomicHelper;

public final class FontSpanHolder extends FutureAtomicHelper {
   public FontRequest typeface;
   public boolean ready;

   public FontSpanHolder(int value) {
      super(value);
   }
}
