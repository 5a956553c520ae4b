package websocket;


import androidx.media3.common.u2_2;

import app.media.internal.a5_2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;


import e3.m_2;
import e3.s_2;
import e3.z_2;

import app.engine.MpvBackend;


import kotlin.collections.q_2;



import theme.TextStyleHolder;

import ui.BackdropController;



import kotlin.Unit;
import timber.log.Timber;

/**
 * A single supplier class for many unrelated values. The variant picks which one, and most cases
 * build a fresh object on each call.
 */
public final class StaticLogMessage implements kotlin.jvm.functions.Function0 {
    // Selects which value this supplier produces.
    public final int variant;

    public StaticLogMessage(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // Starts true so case 12 can return it as soon as every check passes. It is set false only
        // on the fall-through path.
        boolean z = true;
        switch (i) {
            case 7:
                // Reading Companion forces BackdropController to initialise, but the case still
                // yields null.
                a5_2 companion = BackdropController.Companion;
                return null;
            case 8:
                // Returns a supplier that throws only when it is called, so a missing host is
                // reported only if that supplier is used.
                return new StaticLogMessage(9);
            case 9:
                throw new IllegalStateException("Interface font reload host is missing");
            case 10:
                // Regular, medium and bold faces are put together into one family, in this order.
                m_2[] fonts = {dc.e_2.b(com.garretec.tv.R.font.misans_regular, z_2.F),
                        dc.e_2.b(com.garretec.tv.R.font.misans_medium, z_2.G),
                        dc.e_2.b(com.garretec.tv.R.font.misans_bold, z_2.I)};
                return new s_2(q_2.B(fonts));
            case 15:
                // Reading AVAILABLE_COMMANDS forces MpvBackend to initialise before returning.
                u2_2 playerCommands = MpvBackend.AVAILABLE_COMMANDS;
                return Unit.INSTANCE;
            case 16:
                Timber.Forest log = Timber.Forest;
                log.tag("EngineSwitch");
                log.i("[MpvBackend] event=END_OF_MEDIA");
                return Unit.INSTANCE;
            case 22:
                return androidx.compose.ui.text.TextStyle.Companion.getDefault();
            case 23:
                return new TextStyleHolder();
            default:
                return "Unable to receive message";
        }
    }

    /**
     * The fragment is not kept; only the variant is stored.
     */
    public StaticLogMessage(LocalVideoPlayerFragment fragment, int i) {
        this.variant = i;
    }
}
