/*
 * Forwards player events to a SubtitleEngine and does nothing while the engine is inactive. A seek
 * refreshes the cues at once. When playback starts, the sync job starts; when it pauses, the job
 * stops and the cues are refreshed at the current position, so the shown text matches the paused
 * frame.
 */
package app.player.ui2;

import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleSyncListener implements Player.Listener {

   public final SubtitleEngine engine;
   /**
    * The position is always read from this player, the one captured at construction.
    */
   public final Player player;


   public SubtitleSyncListener(SubtitleEngine engine, Player player) {
      this.engine = engine;
      this.player = player;
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
      Intrinsics.checkNotNullParameter(newPosition, "newPosition");
      SubtitleEngine engine = this.engine;
      if(engine.active) {
         pw.c_2.a.m("[SubtitleEngine] Seek detected, syncing immediate.");
         engine.updateCues(this.player.getCurrentPosition());
      }

   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      SubtitleEngine engine = this.engine;
      if(engine.active) {
         if(isPlaying) {
            engine.startSync();
         } else {
            engine.stopSync();
            engine.updateCues(this.player.getCurrentPosition());
         }

      }
   }
}
