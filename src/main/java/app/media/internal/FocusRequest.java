/*
 * Plain pair of a RememberObserver and an int index, both fixed at creation.
 */
package app.media.internal;

public class FocusRequest {
   public final RememberObserver item;
   public final int index;

   public FocusRequest(RememberObserver item, int index) {
      this.item = item;
      this.index = index;
   }
}
