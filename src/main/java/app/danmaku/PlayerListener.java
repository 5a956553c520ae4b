/*
 * Keeps DanmakuEngine's playback clock estimate in step with the player. The engine stores a base
 * position, the uptime when it was taken and a speed, and these callbacks rewrite them on tracked
 * player events, speed changes, position discontinuities and play-state changes. Play-state
 * changes also start or stop the engine ticker. Discontinuities and pauses launch
 * MediaProgressInfo work on the engine scope, but only while engine.active is set. The clock
 * fields are written whatever the active flag says.
 */
package app.danmaku;

import android.os.SystemClock;

import androidx.media3.common.Player;
import androidx.media3.common.r2_2;
import androidx.media3.common.v2_2;
import androidx.media3.common.w2_2;

import vm.b2_2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements Player.d_2 {

    public final DanmakuEngine engine;
    public final Player player;

    public PlayerListener(DanmakuEngine danmakuEngine, Player player) {
        this.engine = danmakuEngine;
        this.player = player;
    }

    /**
     * When any of the four checked event indices is set in events, re-bases the clock from
     * player.p0(), the current uptime and player.i().a. Other events leave the clock alone.
     */
    @Override
    public final void E(Player player, v2_2 events) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (events.a.a.get(11) || events.a.a.get(4) || events.a.a.get(7) || events.a.a.get(12)) {
            DanmakuEngine danmakuEngine = this.engine;
            danmakuEngine.basePositionMs = player.p0();
            long uptimeMillis = SystemClock.uptimeMillis();
            danmakuEngine.baseUptimeMs = uptimeMillis;
            float speed = player.i().a;
            danmakuEngine.playbackSpeed = speed;
        }
    }

    /**
     * Closes the current segment before the speed switches. For example, a base of 10000 ms with
     * 2000 ms elapsed at speed 1.5 gives 10000 + 3000 = 13000 ms as the new base, and the new
     * speed counts from now.
     */
    @Override
    public final void T(r2_2 parameters) {
        Intrinsics.checkNotNullParameter(parameters, "playbackParameters");
        long uptimeMillis = SystemClock.uptimeMillis();
        DanmakuEngine danmakuEngine = this.engine;
        long elapsed = uptimeMillis - danmakuEngine.baseUptimeMs;
        // A negative gap is treated as zero, so this step never moves the estimate backwards.
        if (elapsed < 0) {
            elapsed = 0;
        }
        // Advance the estimated position at the old speed before switching to the new one
        long position = danmakuEngine.basePositionMs + ((long) (elapsed * danmakuEngine.playbackSpeed));
        danmakuEngine.basePositionMs = position >= 0 ? position : 0;

        danmakuEngine.baseUptimeMs = uptimeMillis;

        danmakuEngine.playbackSpeed = parameters.a;

        DanmakuEngine.log(danmakuEngine, "[DanmakuEngine] onPlaybackParametersChanged: speed=" + parameters.a);
    }

    /**
     * Takes the new base directly from newPosition.f instead of extrapolating, and leaves
     * playbackSpeed unchanged. MediaProgressInfo variant 1 is launched only while the engine is
     * active.
     */
    @Override
    public final void t0(w2_2 oldPosition, w2_2 newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        DanmakuEngine danmakuEngine = this.engine;
        DanmakuEngine.log(danmakuEngine,
            "[DanmakuEngine] onPositionDiscontinuity: reason=" + reason + ", engineActive=" + danmakuEngine.active.get());
        long positionMs = newPosition.f;
        DanmakuEngine danmakuEngine2 = this.engine;
        danmakuEngine2.basePositionMs = positionMs;
        danmakuEngine2.baseUptimeMs = SystemClock.uptimeMillis();
        if (this.engine.active.get()) {
            DanmakuEngine danmakuEngine3 = this.engine;
            vm.f0_2 coroutineScope = danmakuEngine3.scope;
            dn.e_2 defaultDispatcher = vm.w0_2.a;
            vm.i0_2.p(coroutineScope, bn.q_2.a, null, new MediaProgressInfo(danmakuEngine3, this.player, null, 1), 2);
        }
    }

    /**
     * Records isPlaying and re-bases from player.p0() before touching the ticker. While the engine
     * is active, playing starts the ticker, and stopping halts it and launches MediaProgressInfo
     * variant 0. When the engine is inactive, only the fields change.
     */
    @Override
    public final void w0(boolean isPlaying) {
        pw.a_2 logger = pw.c_2.a;
        StringBuilder sb = new StringBuilder("[DanmakuEngine] onIsPlayingChanged: isPlaying=");
        sb.append(isPlaying);
        sb.append(", engineActive=");
        DanmakuEngine danmakuEngine = this.engine;
        sb.append(danmakuEngine.active.get());
        sb.append(", renderJob=");
        b2_2 coroutineJob = danmakuEngine.renderJob;
        sb.append(coroutineJob != null ? Boolean.valueOf(coroutineJob.e()) : null);
        logger.f(sb.toString());
        DanmakuEngine danmakuEngine2 = this.engine;
        danmakuEngine2.isPlaying = isPlaying;
        danmakuEngine2.basePositionMs = this.player.p0();
        this.engine.baseUptimeMs = SystemClock.uptimeMillis();
        if (this.engine.active.get()) {
            if (isPlaying) {
                logger.f("[DanmakuEngine] Starting ticker from onIsPlayingChanged");
                this.engine.startTicker();
                return;
            } else {
                logger.f("[DanmakuEngine] Stopping ticker from onIsPlayingChanged");
                this.engine.stopTicker();
                DanmakuEngine danmakuEngine3 = this.engine;
                vm.f0_2 coroutineScope = danmakuEngine3.scope;
                dn.e_2 defaultDispatcher = vm.w0_2.a;
                vm.i0_2.p(coroutineScope, bn.q_2.a, null, new MediaProgressInfo(danmakuEngine3, this.player, null, 0), 2);
                return;
            }
        }
        logger.n("[DanmakuEngine] onIsPlayingChanged called but engine NOT active, skipping ticker control");
    }
}
