package app.settings;


import app.auth2.DeviceQrActivity;
import com.garretec.tv.ui.auth.Pan123AuthActivity;
import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleBackground;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import ce.BackgroundStyle;
import com.garretec.tv.ui.background.AmbientLightView;

// Several merged single-argument lambdas; classId selects which body runs.
public final class LambdaSwitch implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the body that invoke runs: 0, 1 and 28 have their own cases, and any other value falls
     * through to the default case, which cancels a DeviceQrActivity.
     */
    public final int classId;
    /**
     * Each case casts this to its own type, so a classId paired with the wrong object type fails
     * with ClassCastException inside invoke.
     */
    public final Object captured;

    public LambdaSwitch(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    // The third argument is not used.
    public LambdaSwitch(int classId, Object captured, Object ignored) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean z;
            switch (this.classId) {
                case 0:
                    final BackgroundStyle backgroundStyle = (BackgroundStyle) this.captured;
                    // Fails early, naming the argument "it", if the Context is null, before any
                    // view is built.
                    Intrinsics.checkNotNullParameter((Context) obj, "it");
                    AmbientLightView ambientLightView = new AmbientLightView((Context) obj, null);
                    ambientLightView.setFixedStyle(backgroundStyle);
                    return ambientLightView;
                case 1:
                    final SubtitleBackground subtitleBackground = (SubtitleBackground) this.captured;
                    SubtitleAppearanceSettings subtitleAppearanceSettings = (SubtitleAppearanceSettings) obj;
                    Intrinsics.checkNotNullParameter(subtitleAppearanceSettings, "it");
                    // Mask 47 is 101111 in binary; under Kotlin's copy$default convention only
                    // clear bit 4 takes its argument, so the copy keeps every field except the new
                    // background and ignores the placeholder zeros and nulls.
                    return SubtitleAppearanceSettings.copy$default(subtitleAppearanceSettings, 0.0f, 0.0f, null, null, subtitleBackground, 47);
                case 28:
                    Pan123AuthActivity pan123AuthActivity = (Pan123AuthActivity) this.captured;
                    Intrinsics.checkNotNullParameter((androidx.activity.OnBackPressedCallback) obj, "$this$addCallback");
                    // Back presses on this screen count as the user cancelling, and Unit is
                    // returned because the callback result is unused.
                    pan123AuthActivity.onUserCancelled();
                    return Unit.INSTANCE;
                default:
                    Intrinsics.checkNotNullParameter((androidx.activity.OnBackPressedCallback) obj, "$this$addCallback");
                    ((DeviceQrActivity) this.captured).cancelAuthorization();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so the throw here only satisfies the compiler; the original
            // throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reflection) unchanged and undeclared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, leaves unchanged.
        throw (T) thrown;
    }
}
