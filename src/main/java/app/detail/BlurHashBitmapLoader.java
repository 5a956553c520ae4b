/*
 * Decodes a BlurHash string into an ARGB_8888 bitmap and, when decoding succeeds, stores it as a
 * BitmapDrawable in the ObjectRef holder handed in by the creator. The bitmap's aspect comes from
 * scale and its size from maxSize. The component count, colours and per-pixel cosine sums follow
 * the BlurHash layout. invoke copies the lambda through create and runs the body, which never
 * suspends.
 */
package app.detail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BlurHashBitmapLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String blurHash;
    public final double scale;
    public final int maxSize;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final AsyncImageView imageView;

    public BlurHashBitmapLoader(String blurHash, double scale, int maxSize, kotlin.jvm.internal.Ref.ObjectRef holder, AsyncImageView imageView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.blurHash = blurHash;
        this.scale = scale;
        this.maxSize = maxSize;
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BlurHashBitmapLoader loader = (BlurHashBitmapLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new BlurHashBitmapLoader(this.blurHash, this.scale, this.maxSize, this.holder, this.imageView, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        double d = this.scale;
        int height = this.maxSize;
        // maxSize is the shorter side and scale the width/height ratio. maxSize 32 with scale 1.5
        // gives 48x32, with 0.5 gives 32x64, and with 1.0 gives a 32x32 square.
        int width = d > 1.0d ? (int) Math.rint(height * d) : height;
        if (!(d >= 1.0d)) {
            height = (int) Math.rint(height / d);
        }
        // Decodes the BlurHash string into a width x height bitmap.
        String hash = this.blurHash;
        Bitmap blurHashBitmap;
        // A null hash, or one under 6 characters, yields no bitmap.
        if (hash != null && hash.length() >= 6) {
            int sizeFlag = rb.a_2.Q(0, hash, 1);
            // The first value encodes both component counts. A value of 21 gives componentsX 4 and
            // componentsY 3, so 12 components and a required hash length of 12*2+4 = 28; any other
            // length yields no bitmap.
            int componentsX = sizeFlag % 9 + 1;
            int componentsY = sizeFlag / 9 + 1;
            int componentCount = componentsX * componentsY;
            if (hash.length() == componentCount * 2 + 4) {
                float maxValue = (rb.a_2.Q(1, hash, 2) + 1) / 166.0F;
                // Three floats per component. Slots 0 to 2 hold the first component, whose value
                // from rb.a_2.Q(2, hash, 6) is split into its red, green and blue bytes before
                // each passes through rb.a_2.o0.
                float[] colors = new float[componentCount * 3];
                int averageColor = rb.a_2.Q(2, hash, 6);
                colors[0] = rb.a_2.o0(averageColor >> 16 & 0xff);
                colors[1] = rb.a_2.o0(averageColor >> 8 & 0xff);
                colors[2] = rb.a_2.o0(averageColor & 0xff);
                for (int component = 1; component < componentCount; component++) {
                    int offset = component * 2;
                    int acValue = rb.a_2.Q(offset + 4, hash, offset + 6);
                    float scaledMax = 1.0F * maxValue;
                    int index = component * 3;
                    // Each further component's value is three base-19 digits. Each digit maps to
                    // (q-9)/9 in -1..1, is squared with its sign kept, and is multiplied by
                    // maxValue. For example, 4000 gives digits 11, 1 and 10, so red 0.049, green
                    // -0.790 and blue 0.012 times maxValue.
                    int quantR = acValue / 361;
                    int quantG = acValue / 19 % 19;
                    int quantB = acValue % 19;
                    float red = (quantR - 9) / 9.0F;
                    colors[index] = Math.copySign(red * red, red) * scaledMax;
                    float green = (quantG - 9) / 9.0F;
                    colors[index + 1] = Math.copySign(green * green, green) * scaledMax;
                    float blue = (quantB - 9) / 9.0F;
                    colors[index + 2] = Math.copySign(blue * blue, blue) * scaledMax;
                }
                int[] pixels = new int[width * height];
                float[] cosinesX = rb.a_2.O(width, componentsX);
                // The cosine tables are indexed as pixel*components + component. When both axes
                // have the same size and component count, the X table is reused instead of
                // computing an identical one.
                float[] cosinesY = width == height && componentsX == componentsY ? cosinesX : rb.a_2.O(height, componentsY);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        float red = 0.0F;
                        float green = 0.0F;
                        float blue = 0.0F;
                        // Each pixel sums every component's colour times its X and Y cosine, so
                        // the work is width*height*componentCount steps.
                        for (int j = 0; j < componentsY; j++) {
                            float cosY = cosinesY[y * componentsY + j];
                            for (int i = 0; i < componentsX; i++) {
                                float basis = cosinesX[x * componentsX + i] * cosY;
                                int colorIndex = (j * componentsX + i) * 3;
                                red = colors[colorIndex] * basis + red;
                                green = colors[colorIndex + 1] * basis + green;
                                blue = colors[colorIndex + 2] * basis + blue;
                            }
                        }
                        pixels[width * y + x] = Color.rgb(rb.a_2.i0(red), rb.a_2.i0(green), rb.a_2.i0(blue));
                    }
                }
                // pixels is row-major with stride width, which matches the width passed to
                // createBitmap.
                blurHashBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(blurHashBitmap, "createBitmap(...)");
            } else {
                blurHashBitmap = null;
            }
        } else {
            blurHashBitmap = null;
        }
        // On any decode failure, holder.i keeps its earlier value.
        if (blurHashBitmap != null) {
            Resources resources = this.imageView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            this.holder.i = new BitmapDrawable(resources, blurHashBitmap);
        }
        return Unit.INSTANCE;
    }
}
