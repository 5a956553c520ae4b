package app.emby;

import android.graphics.Typeface;
import android.system.Os;
import android.system.OsConstants;
import app.media5.ProviderRegistry;
import app.media5.StringResources;
import app.module2.PlayerAdapter;
import app.player.mpv.MpvBackend;
import app.theme2.ColorScheme;
import app.theme2.ProfileScreenModel;
import app.theme2.Shapes;
import app.theme2.TextStyles;
import http.attributes.AttributeStore;
import java.util.LinkedHashMap;
import kotlin.Unit;

/**
 * d() picks its result by the index fixed at construction. Any index above 28 or below 0 falls to
 * default and returns the "tmdb" string.
 */
public final class SwitchSupplier implements uj.a_2 {
    public final int index;

    public SwitchSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object d() {
        int index = this.index;
        aj.a1_2 unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // Cases 0, 1, 2, 4 and 6 wrap an element serializer in qn.d_2. Cases 3 and 5 build
                // identical qn.g0_2 objects with the string serializer on both sides.
                return new qn.d_2(EmbyItemSerializer.INSTANCE, 0);
            case 1:
                return new qn.d_2(EmbyMediaStreamSerializer.INSTANCE, 0);
            case 2:
                return new qn.d_2(EmbyPersonSerializer.INSTANCE, 0);
            case 3:
                qn.t1_2 stringSerializer = qn.t1_2.a;
                return new qn.g0_2(stringSerializer, stringSerializer, 1);
            case 4:
                return new qn.d_2(qn.t1_2.a, 0);
            case 5:
                qn.t1_2 stringSerializer2 = qn.t1_2.a;
                return new qn.g0_2(stringSerializer2, stringSerializer2, 1);
            case 6:
                return new qn.d_2(EmbyViewSerializer.INSTANCE, 0);
            case 7:
                // Arguments are positional, so their order must match the ColorScheme constructor.
                // Values too large for int go through d as long literals, and the rest go through
                // c.
                return new ColorScheme(y1.c0_2.d(4279242768L), y1.c0_2.d(4294967295L), y1.c0_2.d(3010753652L), y1.c0_2.d(4292730333L), y1.c0_2.d(3872181452L), y1.c0_2.d(4282664004L), y1.c0_2.c(863270004), y1.c0_2.d(4285032552L), y1.c0_2.c(1305267404), y1.c0_2.d(4292730333L), y1.c0_2.d(3010753652L), y1.c0_2.d(3872181452L), y1.c0_2.d(3872181452L), y1.c0_2.d(4292730333L), y1.c0_2.d(3019863156L), y1.c0_2.d(4292730333L), y1.c0_2.d(4284639087L), y1.c0_2.d(4293454573L), y1.c0_2.d(4292927712L), y1.c0_2.c(1728053247), y1.c0_2.d(4294967295L), y1.c0_2.d(2583691263L), y1.c0_2.c(0), y1.c0_2.d(4292730333L), y1.c0_2.c(1090519039), y1.c0_2.d(4294967295L), y1.c0_2.c(863270004), y1.c0_2.d(4285032552L), y1.c0_2.d(4281742907L), y1.c0_2.d(4292730333L), y1.c0_2.d(4280361509L), y1.c0_2.d(2868903936L));
            case 8:
                return new Shapes();
            case 9:
                return TextStyles.baseStyle;
            case 10:
                return new ProfileScreenModel();
            case 11:
                // Reading this static field forces PlayerAdapter class initialization. The value
                // is discarded and unit is returned.
                androidx.media3.common.v2_2 commands = PlayerAdapter.SUPPORTED_COMMANDS;
                return unit;
            case 12:
                qw.a_2 logger = qw.c_2.a;
                logger.q("EngineSwitch");
                logger.f("[MpvBackend] event=END_OF_MEDIA");
                return unit;
            case 13:
                return new AttributeStore(0);
            case 14:
                // Cases 14 to 22 only return fixed strings.
                return "Adding common candidates";
            case 15:
                return "Adding protocol candidates";
            case 16:
                return "Adding port candidates";
            case 17:
                return "Reading reply...";
            case 18:
                return "Unable to receive message";
            case 19:
                return "Unable to deserialize message";
            case 20:
                return "Starting discovery with timeout of 500ms";
            case 21:
                return "Finished sending broadcast, listening for responses";
            case 22:
                return "End";
            case 23:
                // This index always throws, so callers must never request it when the local is
                // absent.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 24:
                // Same pattern as case 11: the read initializes MpvBackend and unit is returned.
                LinkedHashMap defaults = MpvBackend.defaultOptions;
                return unit;
            case 25:
                // Число тактов в секунду (_SC_CLK_TCK); при ошибке или неположительном значении — 100.
                Object sysconf;
                try {
                    sysconf = Os.sysconf(OsConstants._SC_CLK_TCK);
                } catch (Throwable th) {
                    sysconf = dc.e_2.r(th);
                }
                long defaultTicks = 100L;
                Long fallbackTicks = 100L;
                // Only a positive count is returned as is. For example, a result of 0 or -1 gives
                // 100.
                if (sysconf instanceof aj.i0_2) {
                    sysconf = fallbackTicks;
                }
                Long ticks = (Long) (((Number) sysconf).longValue() <= 0L ? null : sysconf);
                return ticks != null ? ticks.longValue() : defaultTicks;
            case 26:
                return Typeface.create("sans-serif-medium", 0);
            case 27:
                kotlinx.io.files.c_2 fileSystem;
                try {
                    // Both branches construct the same object, so the result does not depend on
                    // whether java.nio.file.Files loads.
                    Class.forName("java.nio.file.Files");
                    fileSystem = new kotlinx.io.files.c_2();
                } catch (ClassNotFoundException e) {
                    fileSystem = new kotlinx.io.files.c_2();
                }
                return fileSystem;
            case 28:
                b1.a5_2 compositionLocal = l1.b_2.a;
                return l1.a_2.i;
            default:
                aj.o0_2 lazy = ProviderRegistry.lazyFirst;
                return StringResources.getString("tmdb");
        }
    }
}
