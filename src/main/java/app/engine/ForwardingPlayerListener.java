/*
 * Relays player callbacks to the host's listener. While the owning backend reports a switch in
 * progress, it suppresses them and updates switch bookkeeping on the owner instead. Most
 * suppressed callbacks increment droppedFrames, f0 marks firstFrameRendered, and J can finish the
 * switch through restoreExoPlayback. Errors are ignored during probing. When a switch fails, the
 * error is forwarded after restoring. When the mpv player fails without a cause, the error becomes
 * a fallback engine switch.
 */
package app.engine;

import androidx.media3.common.i4_2;
import androidx.media3.common.q2_2;
import androidx.media3.common.s2;
import androidx.media3.common.v2_2;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingPlayerListener implements s2.d_2 {
    public final MpvBackend2 owner;

    public ForwardingPlayerListener(MpvBackend2 mpvBackend2) {
        this.owner = mpvBackend2;
    }

    /**
     * During a switch, D and E are dropped without touching droppedFrames, unlike the other
     * suppressed callbacks.
     */
    @Override
    public final void D(boolean z) {
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            return;
        }
        getDelegate().D(z);
    }

    @Override
    public final void E(s2 player, v2_2 v2_2Var) {
        Intrinsics.checkNotNullParameter(player, "player");
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            return;
        }
        getDelegate().E(player, v2_2Var);
    }

    @Override
    public final void H(int i, boolean z) {
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            mpvBackend2.droppedFrames++;
        } else {
            getDelegate().H(i, z);
        }
    }

    @Override
    public final void J(int i) {
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            mpvBackend2.droppedFrames++;
            // Only the SWITCHING state together with value 3 restores playback, with reason READY
            // and true; any other value during a switch only counts as dropped.
            if (mpvBackend2.state == BackendState.SWITCHING && i == 3) {
                mpvBackend2.restoreExoPlayback("READY", true);
                return;
            }
            return;
        }
        getDelegate().J(i);
    }

    @Override
    public final void f0() {
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            mpvBackend2.firstFrameRendered = true;
        } else {
            getDelegate().f0();
        }
    }

    /**
     * Looked up on every call rather than stored, so a listener the host replaces later is the one
     * that receives events.
     */
    public final s2.d_2 getDelegate() {
        return this.owner.host.listener();
    }

    @Override
    public final void g0(i4_2 i4_2Var) {
        Intrinsics.checkNotNullParameter(i4_2Var, "tracks");
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            mpvBackend2.droppedFrames++;
        } else {
            getDelegate().g0(i4_2Var);
        }
    }

    @Override
    public final void p0(q2_2 q2_2Var) {
        Intrinsics.checkNotNullParameter(q2_2Var, "error");
        MpvBackend2 mpvBackend2 = this.owner;
        // Errors while probing are neither forwarded nor acted on.
        if (mpvBackend2.state == BackendState.PROBING) {
            return;
        }
        if (mpvBackend2.isSwitching()) {
            pw.a_2 logger2 = pw.c_2.a;
            logger2.q("EngineSwitch");
            logger2.n("[EngineSwitch] event=SWITCH_TARGET_FAILED code=%s", q2_2Var.b());
            // Restoring happens before forwarding, so the delegate receives the error only after
            // restoreExoPlayback has returned.
            mpvBackend2.restoreExoPlayback("ERROR", false);
            getDelegate().p0(q2_2Var);
            return;
        }
        // Outside a switch the error reaches the delegate unless all three hold: the mpv player is
        // current, the error has no cause and tooSlowSeen is false. In that case a switch starts
        // with MPV_FAILED instead and the delegate is not told.
        if (mpvBackend2.currentPlayer != mpvBackend2.mpvPlayer || q2_2Var.getCause() != null || mpvBackend2.tooSlowSeen) {
            getDelegate().p0(q2_2Var);
        } else {
            mpvBackend2.beginEngineSwitch("MPV_FAILED", FallbackReason.MPV_FAILED_FALLBACK);
        }
    }

    @Override
    public final void w0(boolean z) {
        MpvBackend2 mpvBackend2 = this.owner;
        if (mpvBackend2.isSwitching()) {
            mpvBackend2.droppedFrames++;
        } else {
            getDelegate().w0(z);
        }
    }
}
