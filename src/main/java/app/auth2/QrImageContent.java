/*
 * Wraps one QrCodePanel call as a two-argument composable lambda. Every panel input is captured at
 * construction, and each invoke with a composer redraws the panel from those stored values.
 */
package app.auth2;

import kotlin.Unit;

import android.graphics.Bitmap;

public final class QrImageContent implements kotlin.jvm.functions.Function2 {
    public final String qrContent;
    public final Bitmap bitmap;
    public final float qrSize;
    public final AuthStatus phase;
    public final boolean qrVisible;
    public final int secondsLeft;
    public final boolean refreshEnabled;

    /**
     * changedFlags is not stored. The call below always passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public QrImageContent(String qrContent, Bitmap bitmap, float qrSize, AuthStatus phase, boolean qrVisible, int secondsLeft, boolean refreshEnabled, int changedFlags) {
        this.qrContent = qrContent;
        this.bitmap = bitmap;
        this.qrSize = qrSize;
        this.phase = phase;
        this.qrVisible = qrVisible;
        this.secondsLeft = secondsLeft;
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Passing updateChangedFlags(1) sets the force bit, so QrCodePanel runs its body again
        // even when every argument equals the previous one.
        CloudAuthComposablesKt.QrCodePanel(this.qrContent, this.bitmap, this.qrSize, this.phase, this.qrVisible, this.secondsLeft, this.refreshEnabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
