/*
 * Builds a RadialGradient shader for a packed size: centred on dc.e_2.y(j), with a radius of half
 * the larger of the two floats packed in j. It uses two colours derived from u_2.b with 0.2f and
 * 0.7f, at stops 0 and 0.95.
 */
package dream.ui;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.List;

import kotlin.collections.d0_2;

import y1.c0_2;
import y1.u_2;
import y1.x0_2;

public final class RadialGlowBrush extends x0_2 {
    @Override
    public final Shader b(long j) {
        // The upper and lower 32 bits of j each hold a float; for 1920 and 1080 the radius is 1920
        // / 2 = 960.
        float max = Math.max(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L))) / 2.0f;
        long baseColor = u_2.b;
        List colors = d0_2.n(new u_2[]{new u_2(u_2.b(baseColor, 0.2f)), new u_2(u_2.b(baseColor, 0.7f))});
        List stops = d0_2.n(new Float[]{0.0f, 0.95f});
        c0_2.B(colors, stops);
        int count = c0_2.h(colors);
        int[] colorArray = c0_2.o(count, colors);
        float[] stopArray = c0_2.p(count, stops, colors);
        Shader.TileMode tileMode = c0_2.w(0);
        long center = dc.e_2.y(j);
        // The centre is unpacked from the same upper and lower 32-bit layout as j.
        return new RadialGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), max, colorArray, stopArray, tileMode);
    }
}
