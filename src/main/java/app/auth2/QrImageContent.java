package app.auth2;

import aj.a1_2;

import android.graphics.Bitmap;

/**
 * Renders qrCodePanel with the stored arguments.
 */
public final class QrImageContent implements uj.p_2 {
    public final String qrContent;
    public final Bitmap bitmap;
    public final float qrSize;
    public final SessionPhase phase;
    public final boolean qrVisible;
    public final int secondsLeft;
    public final boolean refreshEnabled;

    /**
     * changedFlags is not stored. The call below always passes b1.m_2.v(1) instead.
     */
    public QrImageContent(String qrContent, Bitmap bitmap, float qrSize, SessionPhase phase, boolean qrVisible, int secondsLeft, boolean refreshEnabled, int changedFlags) {
        this.qrContent = qrContent;
        this.bitmap = bitmap;
        this.qrSize = qrSize;
        this.phase = phase;
        this.qrVisible = qrVisible;
        this.secondsLeft = secondsLeft;
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        b1.v_2 composer = (b1.v_2) obj;
        ((Number) obj2).intValue();
        CloudAuthComposablesKt.qrCodePanel(this.qrContent, this.bitmap, this.qrSize, this.phase, this.qrVisible, this.secondsLeft, this.refreshEnabled, composer, b1.m_2.v(1));
        return a1_2.a;
    }
}
