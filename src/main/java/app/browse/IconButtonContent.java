/*
 * Icon button content that passes showIcon and MediaItemViews.playbackContent to u.i_2.a, or calls
 * y on the composer-like argument when its check says to skip.
 */
package app.browse;

import androidx.compose.foundation.layout.v_2;

import tj.q_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IconButtonContent implements q_2 {
    public final boolean showIcon;

    public IconButtonContent(boolean z) {
        this.showIcon = z;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        v_2 $receiver = (v_2) obj;
        b1.v_2 belowCursor = (b1.v_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter($receiver, "$this$IconButton");
        // The flags are tested as (intValue & 0x11) != 16. For example, intValue 0x10 gives false
        // and intValue 0x11 gives true; bit 0 is passed as well.
        if (belowCursor.F(intValue & 1, (intValue & 0x11) != 16)) {
            u.i_2.a(this.showIcon, null, null, null, null, null, MediaItemViews.playbackContent, belowCursor, 1572864, 62);
        } else {
            belowCursor.y();
        }
        return y0_2.a;
    }
}
