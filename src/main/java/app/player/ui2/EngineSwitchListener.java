/*
 * Reacts to the playback engine being swapped under a LocalVideoPlayerFragment by moving the
 * fragment's player-bound parts to the new Player in onEngineChanged. In order, it stores the
 * player, attaches it to the PlayerView, reapplies subtitle styling, hands the video surface to an
 * ExoPlayer, rebinds the subtitle engine, moves the danmaku engine's listener and clock, and then
 * refreshes the controls. onNotice shows the notice message as a long toast, but only while the
 * fragment still has a context.
 */
package app.player.ui2;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.danmaku.DanmakuEngine;
import app.danmaku.DanmakuSettings;
import app.danmaku.DanmakuViewModel;
import app.danmaku.TimingCoroutine;
import app.engine.EngineListener;
import app.engine.EngineSession;
import app.engine.SwitchReason;
import app.media.query.Holder;
import com.garretec.tv.ui.player.danmaku.DanmakuSurfaceView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngineSwitchListener implements EngineListener {

   public final LocalVideoPlayerFragment fragment;

   public EngineSwitchListener(LocalVideoPlayerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onNotice(SwitchReason notice) {
      Intrinsics.checkNotNullParameter(notice, "notice");
      Context context = this.fragment.getContext();
      if(context != null) {
         Toast.makeText(context, notice.message, 1).show();
      }

   }

   @Override
   public final void onEngineChanged(Player newPlayer, boolean sameMedia) {
      Intrinsics.checkNotNullParameter(newPlayer, "new");
      this.fragment.player = newPlayer;
      PlayerView playerView = this.fragment.playerView;
      if(playerView != null) {
         playerView.setPlayer(newPlayer);
      }

      Holder reporter = this.fragment.analyticsReporter;
      if(reporter != null) {
         reporter.applySubtitleStyle(this.fragment.getLibraryRepository().current(), "engine_switch", true);
      }

      boolean isExoPlayer = newPlayer instanceof ExoPlayer;
      ExoPlayer exoPlayer;
      if(isExoPlayer) {
         exoPlayer = (ExoPlayer)newPlayer;
      } else {
         exoPlayer = null;
      }

      if(exoPlayer != null) {
         playerView = this.fragment.playerView;
         View surfaceView;
         if(playerView != null) {
            surfaceView = playerView.getVideoSurfaceView();
         } else {
            surfaceView = null;
         }

         // Only an ExoPlayer gets the surface here. If the PlayerView is absent, or its surface
         // view is not a SurfaceView, null is passed instead.
         PlayerSurfaceRegistry.attachSurface(exoPlayer, surfaceView instanceof SurfaceView?(SurfaceView)surfaceView:null);
      }

      SubtitleEngine subtitleEngine = this.fragment.subtitleEngine;
      if(subtitleEngine != null) {
         subtitleEngine.rebindPlayer(newPlayer);
      }

      if(!isExoPlayer) {
         // Runs only for engines that are not ExoPlayer, and passes the track list currently held
         // by the subtitle scanner.
         LocalVideoPlayerFragment.relaunchTrackJob(this.fragment, (List)this.fragment.getSubtitleScanner().tracks.i.getValue());
      }

      DanmakuSurfaceView danmakuView = this.fragment.danmakuView;
      if(danmakuView != null) {
         DanmakuViewModel controller = this.fragment.getDanmakuController();
         DanmakuEngine engine = controller.engine;
         // With no engine yet, a new one is created for the new player. Otherwise the existing
         // engine is moved over, but only when the player actually changed.
         if(engine == null) {
            engine = controller.createEngine(newPlayer);
         } else {
            Player previous = engine.player;
            if(newPlayer != previous) {
               // The listener leaves the old player before it joins the new one, so callbacks come
               // from a single player at a time.
               previous.removeListener(engine.listener);
               engine.player = newPlayer;
               newPlayer.addListener(engine.listener);
               engine.isPlaying = newPlayer.isPlaying();
               engine.position = newPlayer.getCurrentPosition();
               // Playing state, position, uptime stamp and speed are sampled again, so the danmaku
               // clock continues from the new player's position rather than the old one's.
               engine.lastUpdate = SystemClock.uptimeMillis();
               engine.speed = newPlayer.getPlaybackParameters().speed;
               pw.c_2.a.f("[DanmakuEngine] rebound player=%s isPlaying=%s", newPlayer.getClass().getSimpleName(), engine.isPlaying);
               // The clock is resumed or paused, and the timing task restarted, only while the
               // engine is running. A stopped engine just keeps the updated fields.
               if(engine.running.get()) {
                  if(engine.isPlaying) {
                     engine.resumeClock();
                  } else {
                     engine.pauseClock();
                  }

                  vm.i0_2.p(engine.scope, bn.q_2.a, null, new TimingCoroutine(engine, newPlayer, null, 2), 2);
               }
            }
         }

         DanmakuEngine current = this.fragment.getDanmakuController().engine;
         ym.u0_2 state;
         if(current != null) {
            state = current.state;
         } else {
            state = null;
         }

         // Binding needs the controller's current engine to expose a state. With none, the view
         // keeps its previous binding.
         if(state != null) {
            danmakuView.bindRenderState(engine, state, (DanmakuSettings)this.fragment.getDanmakuController().settingsFlow.i.getValue());
         }
      }

      this.fragment.refreshControlVisibility();
      if(sameMedia) {
         // The switching notice appears only when the same media keeps playing.
         this.fragment.showMessage("正在切换解码方式...");
      }

      EngineSession session = this.fragment.engineSession;
      pw.c_2.a.f("[EngineSwitch] fragment rebound engine=%s sameMedia=%s", session != null ? session.currentEngine() : null, sameMedia);
   }

   @Override
   public final Player.Listener getPlayer() {
      return this.fragment.playerListener;
   }
}
