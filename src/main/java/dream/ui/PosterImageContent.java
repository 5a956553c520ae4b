/*
 * Supplies the two three-argument bodies posterPane builds, chosen by kind. Kind 0 runs in a
 * ZoomBox scope and draws the showcase's backdrop bitmap, then DreamScreenKt.background. Any other
 * kind runs in a BoxWithConstraints scope and draws the showcase's logo with the item's name as
 * its text. Both return a1_2.a and call z() on the composer when G returns false.
 */
package dream.ui;

import kotlin.Unit;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.foundation.layout.z_2;

import app.compose.runtime.v_2;

import library.showcase.LibraryShowcase;

import r1.s_2;

import app.functions.q_2;

import kotlin.jvm.internal.Intrinsics;
import coroutines2.o_2;

import y1.g_2;

public final class PosterImageContent implements q_2 {
    /**
     * 0 selects the backdrop body; every other value selects the logo body.
     */
    public final int kind;
    public final LibraryShowcase poster;

    public PosterImageContent(LibraryShowcase showcase, int i) {
        this.kind = i;
        this.poster = showcase;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                w_2 zoomScope = (w_2) obj;
                v_2 composer = (v_2) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(zoomScope, "$this$ZoomBox");
                if (composer.G(intValue & 1, (intValue & 17) != 16)) {
                    Bitmap backdrop = this.poster.backdrop;
                    o_2.c(new g_2(backdrop), null, u1_2.c, null, composer, 28080, 224);
                    DreamScreenKt.background(null, composer, 0);
                } else {
                    composer.z();
                }
                return a1_2.a;
            default:
                z_2 boxScope = (z_2) obj;
                v_2 composer2 = (v_2) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // As in the screen functions, bits 2 and 4 are filled from composer2.O(boxScope)
                // only when the caller left them clear.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.O(boxScope) ? 4 : 2;
                }
                if (composer2.G(intValue2 & 1, (intValue2 & 19) != 18)) {
                    LibraryShowcase libraryShowcase2 = this.poster;
                    g_2 imagePainter = new g_2(libraryShowcase2.logo);
                    String name = libraryShowcase2.item.getName();
                    // f is 35% of boxScope.a(): a value of 1000 gives 350, passed to u1_2.j with
                    // 0.0f before it and 75 after it.
                    float f = 0.35f * boxScope.a();
                    o_2.c(imagePainter, name, u1_2.j(s_2.a, 0.0f, f, 75, 3), null, composer2, 0, 248);
                } else {
                    composer2.z();
                }
                return a1_2.a;
        }
    }
}
