/*
 * Runnable that moves focus to the host EpisodePanel's retry button. Both values of kind lead to
 * the same focus request.
 */
package app.player.ui2;

public final class FocusRequestRunnable implements Runnable {

   public final int kind;
   public final EpisodePanel host;

   public FocusRequestRunnable(EpisodePanel host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.host.retryButton.requestFocus();
         return;
      default:
         this.host.retryButton.requestFocus();
         return;
      }
   }
}
