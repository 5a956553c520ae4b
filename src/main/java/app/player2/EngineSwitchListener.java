/*
 * Moves every part of the player fragment that holds a Player reference onto a newly active
 * playback engine. onEngineChanged does this in a fixed order: it sets the fragment's player
 * field, rebinds the view, reapplies the subtitle style, attaches the surface (ExoPlayer only),
 * rebinds the subtitle engine and reapplies external subtitle tracks (other engines only). It then
 * rebinds or creates the danmaku engine, refreshes the controls, and shows a loading message when
 * the same media is reloaded. onNotice shows a fallback reason as a long toast.
 * getPlaybackListener exposes the fragment's own listener.
 */
package app.player2;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.garretec.tv.ui.player.danmaku.DanmakuSurfaceView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import kotlinx.coroutines.CoroutineScope;
import danmaku.DanmakuEngine;
import danmaku.DanmakuSettings;
import danmaku.DanmakuViewModel;
import danmaku.SyncPlayerSuspend;
import kotlinx.coroutines.flow.StateFlow;
import timber.log.Timber;
import app.module2.FallbackReason;
import app.module2.PlayerEngineSwitcher;
import app.module2.PlaybackEngineListener;
import app.metadata.CompositeHelper;

import java.util.List;

/**
 * Called when the playback engine switches.
 * Updates the player reference, subtitle engine, danmaku and control visibility of the fragment.
 */
public final class EngineSwitchListener implements PlaybackEngineListener {

    /**
     * The fragment whose fields each callback reads and rewrites; the listener keeps no state of
     * its own.
     */
    public final LocalVideoPlayerFragment fragment;

    public EngineSwitchListener(LocalVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNotice(FallbackReason notice) {
        // A detached fragment has no context, so the notice is dropped instead of shown.
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, notice.message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onEngineChanged(Player newPlayer, boolean sameMedia) {
        // Update fragment player reference
        fragment.player = newPlayer;

        // Rebind the player view to the new engine
        fragment.playerBinder.bind(fragment.playerView, newPlayer);

        // Reapply subtitle style
        CompositeHelper styleHelper = fragment.subtitleStyleHelper;
        // With no style helper the style step is skipped and the remaining rebinding still runs.
        if (styleHelper != null) {
            styleHelper.applySubtitleStyle(fragment.getPreferences().getSubtitleStyle(), "engine_switch", true);
        }

        // Attach the video surface to a new ExoPlayer
        boolean isExoPlayer = newPlayer instanceof ExoPlayer;
        ExoPlayer exo;
        if (isExoPlayer) {
            exo = (ExoPlayer) newPlayer;
        } else {
            exo = null;
        }
        // For any engine other than ExoPlayer, exo is null and the surface step is skipped.
        if (exo != null) {
            PlayerView playerView = fragment.playerView;
            View surfaceView;
            if (playerView != null) {
                surfaceView = playerView.getVideoSurfaceView();
            } else {
                surfaceView = null;
            }
            // A missing player view, or a video surface view that is not a SurfaceView, results in
            // null being passed.
            PlayerSurfaceRegistry.attachSurface(exo, surfaceView instanceof SurfaceView ? (SurfaceView) surfaceView : null);
        }

        // Rebind the subtitle engine's player listener
        SubtitleEngine subtitleEngine = fragment.subtitleEngine;
        // Without a subtitle engine there is no listener to move.
        if (subtitleEngine != null) {
            subtitleEngine.switchPlayer(newPlayer);
        }

        // Re-apply subtitle tracks for engines other than ExoPlayer
        if (!isExoPlayer) {
            // Only non-ExoPlayer engines get the scanner's current external subtitle list pushed
            // again through the fragment.
            LocalVideoPlayerFragment.updateSubtitleTracks(fragment,
                    (List) fragment.getSubtitleScanner().externalSubs.getValue());
        }

        // Re-bind danmaku to the new engine
        DanmakuSurfaceView danmakuView = fragment.danmakuView;
        if (danmakuView != null) {
            DanmakuViewModel viewModel = fragment.getDanmakuViewModel();
            DanmakuEngine engine = viewModel.engine;
            // With no engine yet, one is created for newPlayer. An existing engine is rebound only
            // when its player differs, so a repeated call with the same player leaves danmaku
            // untouched.
            if (engine == null) {
                engine = viewModel.createEngine(newPlayer);
            } else {
                Player boundPlayer = engine.player;
                if (newPlayer != boundPlayer) {
                    // The same listener instance is removed from the old player and added to the
                    // new one.
                    boundPlayer.removeListener(engine.playerListener);
                    // The new player's playing flag, position, uptime and speed are read at rebind
                    // time, so the engine's stored state matches the new player from this point
                    // rather than the old one.
                    engine.player = newPlayer;
                    newPlayer.addListener(engine.playerListener);
                    engine.isPlaying = newPlayer.isPlaying();
                    engine.lastPlayerPosition = newPlayer.getCurrentPosition();
                    engine.lastUpdateUptime = SystemClock.uptimeMillis();
                    engine.playbackSpeed = newPlayer.getPlaybackParameters().speed;
                    Timber.i("[DanmakuEngine] rebound player=%s isPlaying=%s",
                            newPlayer.getClass().getSimpleName(), engine.isPlaying);
                    // Only a running engine gets its ticker matched to isPlaying and a
                    // SyncPlayerSuspend coroutine launched on the main dispatcher in the engine's
                    // own scope.
                    if (engine.running.get()) {
                        if (engine.isPlaying) {
                            engine.startTicker();
                        } else {
                            engine.stopTicker();
                        }
                        CoroutineScope scope = engine.scope;
                        BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new SyncPlayerSuspend(engine, newPlayer, null, 2));
                    }
                }
            }
            // The engine is re-read from the view model. When it is absent, renderState stays null
            // and the view is not bound.
            DanmakuEngine currentEngine = fragment.getDanmakuViewModel().engine;
            StateFlow renderState;
            if (currentEngine != null) {
                renderState = currentEngine.getFrameState();
            } else {
                renderState = null;
            }
            if (renderState != null) {
                danmakuView.bindRenderState(engine, renderState,
                        (DanmakuSettings) fragment.getDanmakuViewModel().settings.getValue());
            }
        }

        // Update control visibility
        fragment.updateControlVisibility();

        // Show loading for same-media reloads
        if (sameMedia) {
            // A reload of a different media item skips this message.
            fragment.showLoading("正在切换解码方式...");
        }

        PlayerEngineSwitcher engineSwitcher = fragment.engineSwitcher;
        // Logs null as the engine when the fragment has no switcher.
        Timber.i("[EngineSwitch] fragment rebound engine=%s sameMedia=%s",
                engineSwitcher != null ? engineSwitcher.getActiveEngine() : null,
                sameMedia);
    }

    @Override
    public final Player.Listener getPlaybackListener() {
        // Each call returns whatever the fragment's playerListener field holds at that moment.
        return fragment.playerListener;
    }
}
