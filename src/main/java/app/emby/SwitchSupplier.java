/*
 * Backs many unrelated no-argument suppliers with one class: the index fixed at construction picks
 * which branch invoke runs. Branches build collection serializers, theme objects or a ktor
 * Attributes container. Others force class initialization for its side effect, write a log line,
 * return constant message strings or throw. The rest read the system clock tick rate, create a
 * typeface or look up a string resource. Any index not listed falls to the default branch.
 */
package app.emby;

import android.graphics.Typeface;
import androidx.compose.ui.graphics.ColorKt;
import android.system.Os;
import android.system.OsConstants;
import app.media5.ProviderRegistry;
import app.media5.StringResources;
import app.module2.MpvBackend;
import app.player.mpv.MpvSession;
import app.theme2.ColorScheme;
import app.theme2.ProfileScreenModel;
import app.theme2.Shapes;
import app.theme2.TextStyles;
import io.ktor.util.AttributesJvmKt;
import java.util.LinkedHashMap;
import kotlin.Unit;

public final class SwitchSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Set once; each invoke switches on it, and branches that construct objects return a new one
     * on every call.
     */
    public final int index;

    public SwitchSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // Cases 0, 1, 2, 4 and 6 wrap an element serializer in ArrayListSerializer. Cases 3 and 5 build
                // identical LinkedHashMapSerializer objects with the string serializer on both sides.
                return new kotlinx.serialization.internal.ArrayListSerializer(EmbyItemSerializer.INSTANCE);
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer(EmbyMediaStreamSerializer.INSTANCE);
            case 2:
                return new kotlinx.serialization.internal.ArrayListSerializer(EmbyPersonSerializer.INSTANCE);
            case 3:
                kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(stringSerializer, stringSerializer);
            case 4:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
            case 5:
                kotlinx.serialization.internal.StringSerializer stringSerializer2 = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(stringSerializer2, stringSerializer2);
            case 6:
                return new kotlinx.serialization.internal.ArrayListSerializer(EmbyViewSerializer.INSTANCE);
            case 7:
                // Returns a new ColorScheme built from fixed ARGB color values; values too large
                // for an int are written as long literals.
                return new ColorScheme(ColorKt.Color(4279242768L), ColorKt.Color(4294967295L), ColorKt.Color(3010753652L), ColorKt.Color(4292730333L), ColorKt.Color(3872181452L), ColorKt.Color(4282664004L), ColorKt.Color(863270004), ColorKt.Color(4285032552L), ColorKt.Color(1305267404), ColorKt.Color(4292730333L), ColorKt.Color(3010753652L), ColorKt.Color(3872181452L), ColorKt.Color(3872181452L), ColorKt.Color(4292730333L), ColorKt.Color(3019863156L), ColorKt.Color(4292730333L), ColorKt.Color(4284639087L), ColorKt.Color(4293454573L), ColorKt.Color(4292927712L), ColorKt.Color(1728053247), ColorKt.Color(4294967295L), ColorKt.Color(2583691263L), ColorKt.Color(0), ColorKt.Color(4292730333L), ColorKt.Color(1090519039), ColorKt.Color(4294967295L), ColorKt.Color(863270004), ColorKt.Color(4285032552L), ColorKt.Color(4281742907L), ColorKt.Color(4292730333L), ColorKt.Color(4280361509L), ColorKt.Color(2868903936L));
            case 8:
                return new Shapes();
            case 9:
                // Unlike its neighbours, this returns the shared TextStyles.baseStyle object, not
                // a fresh instance.
                return TextStyles.baseStyle;
            case 10:
                return new ProfileScreenModel();
            case 11:
                // Reading the static field triggers MpvBackend's class initialization; the value
                // itself is discarded and Unit is returned.
                androidx.media3.common.Player.Commands commands = MpvBackend.SUPPORTED_COMMANDS;
                return unit;
            case 12:
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                // The tag applies to the following log call only.
                logger.tag("EngineSwitch");
                logger.i("[MpvBackend] event=END_OF_MEDIA");
                return unit;
            case 13:
                // A new ktor Attributes container with the concurrent flag set.
                return AttributesJvmKt.Attributes(true);
            // Cases 14 to 22 just return fixed message text, with no side effects.
            case 14:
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
                // Index 23 never returns a value; every call throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 24:
                // Same pattern as case 11: the read initializes MpvSession and unit is returned.
                LinkedHashMap defaults = MpvSession.defaultOptions;
                return unit;
            case 25:
                // Число тактов в секунду (_SC_CLK_TCK); при ошибке или неположительном значении — 100.
                Object sysconf;
                try {
                    sysconf = Os.sysconf(OsConstants._SC_CLK_TCK);
                } catch (Throwable th) {
                    sysconf = kotlin.ResultKt.createFailure(th);
                }
                long defaultTicks = 100L;
                Long fallbackTicks = 100L;
                // An exception is captured as a Result.Failure and swapped for 100, and a result
                // of 0 or below becomes null and then also 100. So -1 gives 100, while 250 gives
                // 250.
                if (sysconf instanceof kotlin.Result.Failure) {
                    sysconf = fallbackTicks;
                }
                Long ticks = (Long) (((Number) sysconf).longValue() <= 0L ? null : sysconf);
                // The long is boxed because invoke returns Object.
                return ticks != null ? ticks.longValue() : defaultTicks;
            case 26:
                // Style 0 is Typeface.NORMAL.
                return Typeface.create("sans-serif-medium", 0);
            default:
                // Reads ProviderRegistry.lazyFirst only for its class-initialization effect, then
                // returns the string resource for the given key.
                kotlin.Lazy lazy = ProviderRegistry.lazyFirst;
                return StringResources.getString("tmdb");
        }
    }
}
