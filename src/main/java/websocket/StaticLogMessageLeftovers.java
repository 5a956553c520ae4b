/*
 * Project values that stood in the merged supplier websocket/StaticLogMessage as its variants 6, 11-14, 20, 21 and
 * 24 (and 15, built only by the copy app/engine/MpvBackend), moved here verbatim (NOTES items 14 and 22), with the imports only they used. No built or tangle project file
 * builds StaticLogMessage with these variants (the built ones are 7, 8, 10, 16, 22 and 23; 9 is built by 8);
 * several stand on classes the tree lacks (common.Placeholder, app.engine.PlaybackTier, theme.ColorPalette, ...).
 * Kept out of the build (build/excluded.txt) as a leftover. Below: the imports, then the cases of invoke.
 */
package websocket;

import android.os.Build;
import androidx.media3.common.u2_2;
import app.engine.MpvBackend;
import common.Placeholder;
import app.engine.PlaybackTier;
import f0.b0_2;
import org.jellyfin.sdk.model.api.ActivityLogEntryStopMessage;
import org.jellyfin.sdk.model.api.ScheduledTasksInfoStopMessage;
import org.jellyfin.sdk.model.api.SessionsStopMessage;
import state.StatusHolder;
import theme.ColorPalette;
import theme.TextStyleConfig;
import util.CollectionUtils;
import y1.c0_2;
import kotlin.jvm.internal.Intrinsics;

final class StaticLogMessageLeftovers {
    // invoke
            case 6:
                return Placeholder.instance;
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
            case 20:
                // Values up to Integer.MAX_VALUE go through c as int and larger ones through d as
                // long. The argument order must match the palette's parameter order.
                return new ColorPalette(c0_2.d(4279242768L), c0_2.d(4294967295L), c0_2.d(3010753652L), c0_2.d(4292730333L), c0_2.d(3872181452L), c0_2.d(4282664004L), c0_2.c(863270004), c0_2.d(4285032552L), c0_2.c(1305267404), c0_2.d(4292730333L), c0_2.d(3010753652L), c0_2.d(3872181452L), c0_2.d(3872181452L), c0_2.d(4292730333L), c0_2.d(3019863156L), c0_2.d(4292730333L), c0_2.d(4284639087L), c0_2.d(4293454573L), c0_2.d(4292927712L), c0_2.c(1728053247), c0_2.d(4294967295L), c0_2.d(2583691263L), c0_2.c(0), c0_2.d(4292730333L), c0_2.c(1090519039), c0_2.d(4294967295L), c0_2.c(863270004), c0_2.d(4285032552L), c0_2.d(4281742907L), c0_2.d(4292730333L), c0_2.d(4280361509L), c0_2.d(2868903936L));
            case 21:
                return new TextStyleConfig();
            case 24:
                return new StatusHolder(0);
            case 15:
                // Reading AVAILABLE_COMMANDS forces MpvBackend to initialise before returning.
                u2_2 playerCommands = MpvBackend.AVAILABLE_COMMANDS;
                return Unit.INSTANCE;
}
