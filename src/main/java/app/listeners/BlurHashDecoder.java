/*
 * Decodes a BlurHash string into a BitmapDrawable inside a coroutine body that runs straight
 * through. The bitmap's sides come from size and the aspect ratio. Each pixel sums the colour
 * components weighted by cosine tables. A successful result is written into resultHolder for the
 * caller; an unusable hash leaves the holder untouched.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.garretec.tv.ui.AsyncImageView;

import app.di2.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BlurHashDecoder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String hash;
    public final double ratio;
    public final int size;

    /**
     * Shared with the caller. Field i receives the BitmapDrawable and is not written when decoding
     * fails.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef resultHolder;

    public final AsyncImageView view;

    public BlurHashDecoder(String hash, double ratio, int size, kotlin.jvm.internal.Ref.ObjectRef resultHolder, AsyncImageView view,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hash = hash;
        this.ratio = ratio;
        this.size = size;
        this.resultHolder = resultHolder;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs its body once with the unit value, so the
        // holder is filled before invoke returns.
        BlurHashDecoder lambda = (BlurHashDecoder) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        y0_2 unit = y0_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        kotlin.jvm.internal.Ref.ObjectRef holder = resultHolder;
        AsyncImageView asyncImageView = view;
        return new BlurHashDecoder(hash, ratio, size, holder, asyncImageView, completion);
    }

    // Decodes the BlurHash string into a bitmap whose sides follow the aspect ratio.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(obj);
        // The longer side gets size times the ratio and the other side gets size, each rounded to
        // nearest: size 32 with ratio 1.5 gives 48x32, ratio 0.5 gives 32x64, and ratio 1 gives
        // 32x32.
        int width = (int) Math.rint(ratio > 1.0d ? size * ratio : size);
        int height = (int) Math.rint(ratio >= 1.0d ? size : size / ratio);
        String str = hash;
        Bitmap bitmap = null;
        // Six characters are the minimum for the size flag, maximum value and DC colour; a null or
        // shorter hash yields no bitmap.
        if (str != null && str.length() >= 6) {
            int sizeFlag = AppUtils.parseBase83(0, str, 1);
            // The size flag packs both component counts. Flag 21 gives numX 4 and numY 3, which is
            // 12 components, so the hash must be exactly 28 characters.
            int numX = (sizeFlag % 9) + 1;
            int numY = (sizeFlag / 9) + 1;
            int componentCount = numX * numY;
            if (str.length() == (componentCount * 2) + 4) {
                // Per the BlurHash format, the second character is the quantised AC maximum,
                // scaled as (q + 1) / 166.
                float maxValue = (AppUtils.parseBase83(1, str, 2) + 1) / 166.0f;
                float[] colors = new float[componentCount * 3];
                // Characters 2 to 5 hold the DC colour as 24-bit RGB, and each channel is
                // converted to linear light.
                int dcValue = AppUtils.parseBase83(2, str, 6);
                colors[0] = AppUtils.srgbToLinear((dcValue >> 16) & 0xff);
                colors[1] = AppUtils.srgbToLinear((dcValue >> 8) & 0xff);
                colors[2] = AppUtils.srgbToLinear(dcValue & 0xff);
                for (int component = 1; component < componentCount; component++) {
                    int offset = component * 2;
                    int acValue = AppUtils.parseBase83(offset + 4, str, offset + 6);
                    float scale = 1.0f * maxValue;
                    int index = component * 3;
                    // Each AC value packs three base-19 digits, since 361 is 19 * 19. Each digit d
                    // maps to (d - 9) / 9, which is squared with its sign kept and then scaled by
                    // maxValue: d 18 gives 1.0, d 0 gives -1.0 and d 9 gives 0.
                    int quantR = acValue / 361;
                    int quantG = (acValue / 19) % 19;
                    int quantB = acValue % 19;
                    float valueR = (quantR - 9) / 9.0f;
                    colors[index] = Math.copySign(valueR * valueR, valueR) * scale;
                    float valueG = (quantG - 9) / 9.0f;
                    colors[index + 1] = Math.copySign(valueG * valueG, valueG) * scale;
                    float valueB = (quantB - 9) / 9.0f;
                    colors[index + 2] = Math.copySign(valueB * valueB, valueB) * scale;
                }
                int[] pixels = new int[width * height];
                float[] cosinesX = AppUtils.createCosineTable(width, numX);
                // The x table is reused for y only when both the side lengths and the component
                // counts match, because the table is built from just those two arguments.
                float[] cosinesY = (width == height && numX == numY) ? cosinesX : AppUtils.createCosineTable(height, numY);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        float red = 0.0f;
                        float green = 0.0f;
                        float blue = 0.0f;
                        for (int j = 0; j < numY; j++) {
                            // Each table holds one row of component weights per pixel, indexed as
                            // pixel * count + component.
                            float basisY = cosinesY[(y * numY) + j];
                            for (int i = 0; i < numX; i++) {
                                float basis = cosinesX[(x * numX) + i] * basisY;
                                int colorIndex = ((j * numX) + i) * 3;
                                red += colors[colorIndex] * basis;
                                green += colors[colorIndex + 1] * basis;
                                blue += colors[colorIndex + 2] * basis;
                            }
                        }
                        pixels[(y * width) + x] = Color.rgb(AppUtils.linearToSrgbByte(red), AppUtils.linearToSrgbByte(green), AppUtils.linearToSrgbByte(blue));
                    }
                }
                bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            }
        }
        if (bitmap != null) {
            Resources resources = view.getResources();
            resultHolder.i = new BitmapDrawable(resources, bitmap);
        }
        return y0_2.a;
    }
}
