/*
 * Player listener that keeps a DanmakuEngine's position anchor in step with playback. The anchor
 * is lastPlayerPosition, lastUpdateUptime from SystemClock.uptimeMillis, and playbackSpeed, and
 * together they let the position be advanced by elapsed uptime times speed. Selected event flags,
 * speed changes, position jumps and play/pause each rewrite the anchor. Play/pause and jumps also
 * drive a running engine: its ticker starts or stops, and SyncPlayerSuspend tasks are handed to
 * the engine's scope.
 */
package danmaku;

import android.os.SystemClock;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import timber.log.Timber;

import wm.b2_2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements Player.Listener {
    public final DanmakuEngine engine;
    public final Player player;

    public PlayerListener(DanmakuEngine danmakuEngine, Player player) {
        this.engine = danmakuEngine;
        this.player = player;
    }

    @Override
    public final void onEvents(Player eventPlayer, Player.Events events) {
        Intrinsics.checkNotNullParameter(eventPlayer, "player");
        // Re-anchors from the player only when flag 11, 4, 7 or 12 is set in the event set; other
        // event batches leave the anchor untouched.
        if (events.a.a.get(11) || events.a.a.get(4) || events.a.a.get(7) || events.a.a.get(12)) {
            DanmakuEngine danmakuEngine = this.engine;
            danmakuEngine.lastPlayerPosition = eventPlayer.p0();
            danmakuEngine.lastUpdateUptime = SystemClock.uptimeMillis();
            danmakuEngine.playbackSpeed = eventPlayer.i().a;
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
        DanmakuEngine danmakuEngine = this.engine;
        long now = SystemClock.uptimeMillis();
        long elapsed = now - danmakuEngine.lastUpdateUptime;
        // A negative gap between the stored and current uptime is treated as zero, so it adds
        // nothing to the position.
        if (elapsed < 0) {
            elapsed = 0;
        }
        // Advance the position at the old speed before switching to the new one.
        long predicted = danmakuEngine.lastPlayerPosition + (long) (elapsed * danmakuEngine.playbackSpeed);
        // With anchor 10000 and 2000 elapsed at speed 1.5, the new anchor is 13000. The long cast
        // truncates, so 3 elapsed at 1.5 adds 4. A negative sum is stored as 0.
        danmakuEngine.lastPlayerPosition = predicted >= 0L ? predicted : 0L;
        danmakuEngine.lastUpdateUptime = now;
        danmakuEngine.playbackSpeed = playbackParameters.a;
        DanmakuEngine.logThrottled(this.engine, "[DanmakuEngine] onPlaybackParametersChanged: speed=" + playbackParameters.a);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        DanmakuEngine danmakuEngine = this.engine;
        DanmakuEngine.logThrottled(danmakuEngine, "[DanmakuEngine] onPositionDiscontinuity: reason=" + reason + ", engineActive=" + danmakuEngine.running.get());
        this.engine.lastPlayerPosition = newPosition.f;
        this.engine.lastUpdateUptime = SystemClock.uptimeMillis();
        if (this.engine.running.get()) {
            DanmakuEngine activeEngine = this.engine;
            wm.i0_2.p(activeEngine.scope, cn.q_2.a, null, new SyncPlayerSuspend(activeEngine, this.player, null, 1), 2);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Timber.Forest logger = Timber.Forest;
        boolean active = this.engine.running.get();
        b2_2 renderJob = this.engine.tickerJob;
        logger.i("[DanmakuEngine] onIsPlayingChanged: isPlaying=" + isPlaying + ", engineActive=" + active + ", renderJob=" + (renderJob != null ? Boolean.valueOf(renderJob.e()) : null));
        this.engine.isPlaying = isPlaying;
        DanmakuEngine danmakuEngine = this.engine;
        danmakuEngine.lastPlayerPosition = this.player.p0();
        danmakuEngine.lastUpdateUptime = SystemClock.uptimeMillis();
        if (this.engine.running.get()) {
            if (isPlaying) {
                logger.i("[DanmakuEngine] Starting ticker from onIsPlayingChanged");
                this.engine.startTicker();
                return;
            }
            logger.i("[DanmakuEngine] Stopping ticker from onIsPlayingChanged");
            this.engine.stopTicker();
            DanmakuEngine activeEngine = this.engine;
            wm.i0_2.p(activeEngine.scope, cn.q_2.a, null, new SyncPlayerSuspend(activeEngine, this.player, null, 0), 2);
            return;
        }
        logger.w("[DanmakuEngine] onIsPlayingChanged called but engine NOT active, skipping ticker control");
    }
}
