/*
 * Two independent helpers: one turns text into a QR code bitmap, the other opens an encrypted
 * SharedPreferences store with an in-memory fallback. Both log their failures and return a
 * fallback instead of throwing.
 */
package app.media5;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import timber.log.Timber;
import androidx.security.crypto.MasterKey;
import com.google.zxing.qrcode.QRCodeWriter;
import kotlin.jvm.internal.Intrinsics;

public final class QrAndSecureStore {
    public static final QrAndSecureStore INSTANCE = new QrAndSecureStore();

    public static Bitmap createQrBitmap(int size, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            com.google.zxing.common.BitMatrix bVar = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
            int c = bVar.getHeight();
            int width = bVar.getWidth();
            // The bitmap is sized from the returned matrix rather than from the requested size.
            Bitmap bitmap = Bitmap.createBitmap(width, c, Bitmap.Config.RGB_565);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < c; y++) {
                    // Set modules become opaque black and all other pixels white, in the
                    // platform's ARGB integer form.
                    bitmap.setPixel(x, y, bVar.get(x, y) ? -16777216 : -1);
                }
            }
            return bitmap;
        } catch (Exception e) {
            Timber.Forest.e(e, "[QrConfig] Failed to generate QR code contentLength=%d size=%d", content.length(), size);
            return null;
        }
    }

    /**
     * Synchronized on the instance, so calls through INSTANCE are serialized. Each call opens the
     * store afresh, with no caching.
     */
    public final synchronized SharedPreferences getSecurePreferences(Context context, String prefsName) {
        SharedPreferences a;
        try {
            Context applicationContext = context.getApplicationContext();
            MasterKey.Builder keyBuilder = new MasterKey.Builder(context.getApplicationContext());
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            // Keys are encrypted with AES256-SIV and values with AES256-GCM, under a master key
            // built from the application context.
            a = androidx.security.crypto.EncryptedSharedPreferences.create(applicationContext, prefsName, keyBuilder.build(), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            Object[] objArr = new Object[2];
            objArr[0] = prefsName;
            Timber.Forest logger = Timber.Forest;
            objArr[1] = e.getClass().getSimpleName();
            logger.i("[SecureStorage] unavailable store=%s error=%s; session memory only, plaintext persistence disabled", objArr);
            // When the encrypted store cannot be opened, an InMemoryPrefs instance is returned in
            // its place, so callers receive a SharedPreferences rather than an exception.
            a = new InMemoryPrefs();
        }
        return a;
    }
}
