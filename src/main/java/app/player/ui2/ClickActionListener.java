/*
 * Click handler for an EpisodePanel. Kind 0 runs the panel's retry action through its d() call,
 * and any other kind invokes the panel's season change handler with null.
 */
package app.player.ui2;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

   public final EpisodePanel host;
   public final int kind;

   public ClickActionListener(EpisodePanel host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         pw.c_2.a.f("[EpisodePanel] retry clicked");
         ((PlayerActionTask)this.host.onRetry).d();
         return;
      default:
         ((SeasonChangeHandler)this.host.onSeasonChange).invoke(null);
         return;
      }
   }
}
