package websocket;

import android.os.Build;

import androidx.media3.common.u2_2;

import app.media.internal.a5_2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import common.Placeholder;

import e3.m_2;
import e3.s_2;
import e3.z_2;

import app.engine.MpvBackend;
import app.engine.PlaybackTier;

import f0.b0_2;

import kotlin.collections.q_2;

import org.jellyfin.sdk.model.api.ActivityLogEntryStopMessage;
import org.jellyfin.sdk.model.api.ScheduledTasksInfoStopMessage;
import org.jellyfin.sdk.model.api.SessionsStopMessage;

import state.StatusHolder;

import theme.ColorPalette;
import theme.TextStyleConfig;
import app.ui.text.TextStyleDefaults;
import theme.TextStyleHolder;

import ui.BackdropController;

import util.CollectionUtils;

import y1.c0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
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
            case 0:
                return "Unable to send message: webSocket is null";
            case 1:
                return "Unable to send message: OkHttp returned false";
            case 2:
                return "Disconnecting";
            case 3:
                return "WebSocket has opened";
            case 4:
                return "WebSocket has failed";
            case 5:
                return new b0_2(0, 0);
            case 6:
                return Placeholder.instance;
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
            case 11:
                // Reading Companion forces LocalVideoPlayerFragment to initialise, but the case
                // still yields null.
                bn.e_2 companion2 = LocalVideoPlayerFragment.Companion;
                return null;
            case 12:
                bn.e_2 companion3 = LocalVideoPlayerFragment.Companion;
                // True only on 64-bit ARM devices when neither probe value is set yet.
                if (CollectionUtils.abiProbe == null && Build.VERSION.SDK_INT >= 26 && android.os.Process.is64Bit()) {
                    String[] strArr = Build.SUPPORTED_64_BIT_ABIS;
                    Intrinsics.checkNotNullExpressionValue(strArr, "SUPPORTED_64_BIT_ABIS");
                    // At the first arm64-v8a entry, returns true if abiProbeResult is still null,
                    // otherwise breaks out to the false path.
                    for (String abi : strArr) {
                        if (Intrinsics.areEqual(abi, "arm64-v8a")) {
                            if (CollectionUtils.abiProbeResult == null) {
                                return z;
                            }
                            break;
                        }
                    }
                }
                // Any failed check ends here with false.
                z = false;
                return z;
            case 13:
                bn.e_2 companion4 = LocalVideoPlayerFragment.Companion;
                return PlaybackTier.AUTO;
            case 14:
                return Boolean.FALSE;
            case 15:
                // Reading AVAILABLE_COMMANDS forces MpvBackend to initialise before returning.
                u2_2 playerCommands = MpvBackend.AVAILABLE_COMMANDS;
                return y0_2.a;
            case 16:
                Timber.Forest log = Timber.Forest;
                log.tag("EngineSwitch");
                log.i("[MpvBackend] event=END_OF_MEDIA");
                return y0_2.a;
            case 17:
                return new SessionsStopMessage();
            case 18:
                return new ActivityLogEntryStopMessage();
            case 19:
                return new ScheduledTasksInfoStopMessage();
            case 20:
                // Values up to Integer.MAX_VALUE go through c as int and larger ones through d as
                // long. The argument order must match the palette's parameter order.
                return new ColorPalette(c0_2.d(4279242768L), c0_2.d(4294967295L), c0_2.d(3010753652L), c0_2.d(4292730333L), c0_2.d(3872181452L), c0_2.d(4282664004L), c0_2.c(863270004), c0_2.d(4285032552L), c0_2.c(1305267404), c0_2.d(4292730333L), c0_2.d(3010753652L), c0_2.d(3872181452L), c0_2.d(3872181452L), c0_2.d(4292730333L), c0_2.d(3019863156L), c0_2.d(4292730333L), c0_2.d(4284639087L), c0_2.d(4293454573L), c0_2.d(4292927712L), c0_2.c(1728053247), c0_2.d(4294967295L), c0_2.d(2583691263L), c0_2.c(0), c0_2.d(4292730333L), c0_2.c(1090519039), c0_2.d(4294967295L), c0_2.c(863270004), c0_2.d(4285032552L), c0_2.d(4281742907L), c0_2.d(4292730333L), c0_2.d(4280361509L), c0_2.d(2868903936L));
            case 21:
                return new TextStyleConfig();
            case 22:
                return TextStyleDefaults.defaultStyle;
            case 23:
                return new TextStyleHolder();
            case 24:
                return new StatusHolder(0);
            case 25:
                return "Adding common candidates";
            case 26:
                return "Adding protocol candidates";
            case 27:
                return "Adding port candidates";
            case 28:
                return "Reading reply...";
            // Any variant above 28 falls back to the receive-failure text.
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
