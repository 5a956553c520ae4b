package dream;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.v_2;

import r1.s_2;

import app.showcase.LibraryShowcase;

import tj.q_2;

import kotlin.jvm.internal.Intrinsics;
import app.tasks2.n_2;

import y1.g_2;

import kotlin.Unit;

/**
 * variant picks which body t() runs. 0 gives the backdrop, and any other value gives the logo.
 */
public final class DreamLambda implements q_2 {
    public final int variant;
    public final LibraryShowcase content;

    public DreamLambda(LibraryShowcase content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    // Zoomed backdrop with the glow overlay on top
                    v_2 zoomBoxScope = (v_2) obj;
                    b1.v_2 composer = (b1.v_2) obj2;
                    int changed = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(zoomBoxScope, "$this$ZoomBox");
                    // Unlike the other branch, this one never checks the scope argument. Only bit
                    // 0 and bit 4 of changed decide whether to skip.
                    if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                        Bitmap backdrop = content.backdrop;
                        n_2.c(new g_2(backdrop), null, s1_2.c, null, composer, 28080, 224);
                        DreamScreen.showBackground(null, composer, 0);
                    } else {
                        composer.y();
                    }
                    return y0_2.a;
                }
            default:
                {
                    BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                    b1.v_2 composer = (b1.v_2) obj2;
                    int changed = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                    // When the caller left bits 1 and 2 empty, the scope's flag is computed here
                    // before the skip check.
                    if ((changed & 6) == 0) {
                        changed |= composer.O(boxWithConstraintsScope) ? 4 : 2;
                    }
                    if (composer.F(changed & 1, (changed & 0x13) != 18)) {
                        LibraryShowcase showcase = content;
                        Bitmap logo = showcase.logo;
                        g_2 logoBitmap = new g_2(logo);
                        String name = showcase.item.getName();
                        // The logo height is capped at 35% of a(), so a() = 1000 gives at most
                        // 350.
                        float maxLogoHeight = boxWithConstraintsScope.a() * 0.35F;
                        n_2.c(logoBitmap, name, s1_2.j(s_2.a, 0.0F, maxLogoHeight, 75, 3), null, composer, 0, 248);
                    } else {
                        composer.y();
                    }
                    return y0_2.a;
                }
        }
    }
}
