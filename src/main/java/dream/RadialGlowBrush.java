/*
 * Brush whose shader is a two-colour radial gradient fitted to the area it paints, used by
 * showBackground as the glow over the dream backdrop.
 */
package dream;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.List;

import kotlin.collections.e0_2;
import kotlin.reflect.c0_2;

import y1.u_2;
import y1.x0_2;

public final class RadialGlowBrush extends x0_2 {
    // Radial gradient from the center, its radius half of the larger side
    @Override
    public final Shader b(long size) {
        u_2[] colors = new u_2[2];
        long baseColor = u_2.b;
        long innerColor = u_2.b(baseColor, 0.2F);
        colors[0] = new u_2(innerColor);
        long outerColor = u_2.b(baseColor, 0.7F);
        colors[1] = new u_2(outerColor);
        List colorList = e0_2.n(colors);
        long center = c0_2.F(size);
        // size packs two floats in its high and low 32 bits; the radius is half the larger one, so
        // 1920 by 1080 gives 960.
        float radius = Math.max(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL))) / 2.0F;
        // The first colour begins at the centre and the second is reached at 95% of the radius.
        List stops = e0_2.n(new Float[]{0.0F, 0.95F});
        y1.c0_2.B(colorList, stops);
        int count = y1.c0_2.h(colorList);
        return new RadialGradient(Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & 0xffffffffL)), radius, y1.c0_2.o(count, colorList), y1.c0_2.p(count, stops, colorList),
                y1.c0_2.w(0));
    }
}
