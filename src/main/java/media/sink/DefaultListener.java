/*
 * Base MediaListener whose checks answer from the subclass type. accept and isLive are true only
 * for b_2 subclasses, and isPrepared only for p_2 ones; accept ignores its node, and the remaining
 * callbacks do nothing.
 */
package media.sink;

import ou.b_2;
import ou.p_2;

public abstract class DefaultListener implements MediaListener {
   @Override
   public boolean accept(qu.a_2 node) {
      return this instanceof b_2;
   }

   @Override
   public boolean isPrepared() {
      return this instanceof p_2;
   }

   @Override
   public boolean isLive() {
      return this instanceof b_2;
   }

   @Override
   public void onTrackInfo(ru.a_2 info) {
   }

   @Override
   public void onMetadata(CharSequence text) {
   }

   @Override
   public void reset() {
   }
}
