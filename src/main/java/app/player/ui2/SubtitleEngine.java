/*
 * Draws parsed subtitle cues onto a SubtitleView in step with a Player. cues holds the parsed
 * list, and updateCues picks the cues that span a position and pushes them to the view only when
 * their texts change, with lastCues as its memory. A SubtitleSyncListener registered on the player
 * drives updates on seeks and play-state changes while active is true. startSync and stopSync
 * manage a single job in scope, and rebindPlayer moves the listener over when the engine switches
 * players.
 */
package app.player.ui2;

import androidx.media3.common.Player;
import androidx.media3.common.text.Cue;
import androidx.media3.ui.SubtitleView;

import app.background.BackgroundTask;
import app.danmaku.CoroutineTask;
import app.smb.ParsedCue;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleEngine {

   public final SubtitleView subtitleView;
   public final androidx.lifecycle.t_2 scope;
   public Player player;
   public List cues;
   public Object lastCues;
   /**
    * Gates all event handling, and deactivate does nothing while it is false.
    */
   public boolean active;
   /**
    * At most one sync job is tracked: startSync replaces it and stopSync sets it to null.
    */
   public vm.j2_2 job;
   public final SubtitleSyncListener listener;

   public SubtitleEngine(Player player, SubtitleView subtitleView, androidx.lifecycle.t_2 scope) {
      Intrinsics.checkNotNullParameter(player, "player");
      this.subtitleView = subtitleView;
      this.scope = scope;
      this.player = player;
      List empty = EmptyList.INSTANCE;
      this.cues = empty;
      this.lastCues = empty;
      this.listener = new SubtitleSyncListener(this, player);
      // Registered on the initial player. rebindPlayer later moves this same listener instance to
      // other players.
      player.addListener(this.listener);
   }

   public final void deactivate() {
      if(this.active) {
         pw.c_2.a.b("[SubtitleEngine] Clearing.");
         this.active = false;
         this.stopSync();
         List empty = EmptyList.INSTANCE;
         this.cues = empty;
         // Resetting lastCues as well means the first update after reactivation redraws, even when
         // the texts match the old ones.
         this.lastCues = empty;
         vm.i0_2.p(this.scope, bn.q_2.a, null, new androidx.compose.foundation.text.selection.t_2(this, null, 4), 2);
      }

   }

   public final Object parseFile(File file, PlayerActionTask action, CoroutineTask continuation) {
      return vm.i0_2.x(dn.d_2.B, new CoroutineTask(file, action, this, null, 3), continuation);
   }

   public final void rebindPlayer(Player newPlayer) {
      Intrinsics.checkNotNullParameter(newPlayer, "newPlayer");
      Player oldPlayer = this.player;
      if(newPlayer != oldPlayer) {
         SubtitleSyncListener listener = this.listener;
         oldPlayer.removeListener(listener);
         this.player = newPlayer;
         newPlayer.addListener(listener);
         pw.c_2.a.f("[SubtitleEngine] rebound player=%s active=%s", newPlayer.getClass().getSimpleName(), this.active);
         if(this.active) {
            this.stopSync();
            // Emptying lastCues forces updateCues to push cues to the view, even when the texts
            // match what was last shown.
            this.lastCues = EmptyList.INSTANCE;
            this.updateCues(newPlayer.getCurrentPosition());
            // Sync restarts here only if the new player is already playing. Otherwise the
            // listener's play-state callback starts it later.
            if(newPlayer.isPlaying()) {
               this.startSync();
            }
         }
      }

   }

   public final void startSync() {
      vm.b2_2 current = this.job;
      if(current != null) {
         current.q(null);
      }

      this.job = vm.i0_2.p(this.scope, bn.q_2.a, null, new BackgroundTask(this, null, 11), 2);
   }

   public final void stopSync() {
      vm.b2_2 current = this.job;
      if(current != null) {
         current.q(null);
      }

      this.job = null;
   }

   // Shows the cues active at the given position, only when their texts changed.
   public final void updateCues(long positionMs) {
      ArrayList<ParsedCue> visible = new ArrayList<>();
      for(Object item : this.cues) {
         ParsedCue cue = (ParsedCue)item;
         // The interval is half-open: a cue from 1000 to 3000 ms shows at 1000 but not at 3000, so
         // cues that meet end to start are not shown together at the boundary.
         if(positionMs >= cue.startTimeMs && positionMs < cue.endTimeMs) {
            visible.add(cue);
         }
      }

      ArrayList texts = new ArrayList<>(kotlin.collections.t_2.A(visible, 10));
      for(ParsedCue cue : visible) {
         texts.add(cue.text);
      }

      // List equality compares the texts in order, so any change in order or count triggers a
      // redraw, while identical texts coming from a different cue do not.
      if(!texts.equals(this.lastCues)) {
         this.lastCues = texts;
         ArrayList<Cue> shown = new ArrayList<>(kotlin.collections.t_2.A(visible, 10));
         for(ParsedCue cue : visible) {
            String text = cue.text;
            shown.add(new Cue(text, null, null, null, Cue.DIMEN_UNSET, Integer.MIN_VALUE, Integer.MIN_VALUE, Cue.DIMEN_UNSET, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, Cue.DIMEN_UNSET, Cue.DIMEN_UNSET, false, -16777216, Integer.MIN_VALUE, 0.0F, 0));
         }

         this.subtitleView.setCues(shown);
      }
   }
}
