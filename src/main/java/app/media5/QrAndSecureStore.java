package app.media5;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.log.Logger2;
import app.log.Loggers;
import app.validation.ParamValidator;
import kotlin.jvm.internal.Intrinsics;

public final class QrAndSecureStore {
    public static final QrAndSecureStore INSTANCE = new QrAndSecureStore();

    /**
     * Returns null instead of throwing when encoding fails. The log records only the content
     * length and the size, never the content.
     */
    public static Bitmap createQrBitmap(int size, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            pa.b_2 bVar = new ParamValidator(25, (byte) 0).encode(content, oa.a_2.QR_CODE, size, size);
            int c = bVar.z;
            int width = bVar.i;
            Bitmap bitmap = Bitmap.createBitmap(width, c, Bitmap.Config.RGB_565);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < c; y++) {
                    // Set modules are drawn opaque black and all others white.
                    bitmap.setPixel(x, y, bVar.a(x, y) ? -16777216 : -1);
                }
            }
            return bitmap;
        } catch (Exception e) {
            Loggers.NOP.error(e, "[QrConfig] Failed to generate QR code contentLength=%d size=%d", content.length(), size);
            return null;
        }
    }

    /**
     * Synchronized so callers never open the store at the same time. On any failure it returns
     * InMemoryPrefs, whose values last only for the session and are never written out as plain
     * text.
     */
    public final synchronized SharedPreferences getSecurePreferences(Context context, String prefsName) {
        SharedPreferences a;
        try {
            Context applicationContext = context.getApplicationContext();
            androidx.appcompat.widget.e0_2 keyBuilder = new androidx.appcompat.widget.e0_2(context.getApplicationContext());
            keyBuilder.F();
            a = n6.b_2.a(applicationContext, prefsName, keyBuilder.h());
        } catch (Exception e) {
            Object[] objArr = new Object[2];
            objArr[0] = prefsName;
            Logger2 logger = Loggers.NOP;
            objArr[1] = e.getClass().getSimpleName();
            logger.info("[SecureStorage] unavailable store=%s error=%s; session memory only, plaintext persistence disabled", objArr);
            a = new InMemoryPrefs();
        }
        return a;
    }
}
