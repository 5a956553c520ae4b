/*
 * Selection strategies picked by kind: instance b (kind 0) snaps an offset to the surrounding
 * word, while other kinds such as c (kind 1) defer to the layout's own offset mapping. Both read
 * the TextLayout held in info.e.
 */
package androidx.compose.foundation.text.selection;

import textinput.WordBoundaries;
import textlayout.OffsetPacker;
import app.mapping.TextLayout;

public final class d0_2 implements k {
    public static final d0_2 b = new d0_2(0);
    public static final d0_2 c = new d0_2(1);
    public static final androidx.appcompat.app.k0_2 d = new androidx.appcompat.app.k0_2(10);
    public static final androidx.appcompat.app.k0_2 e = new androidx.appcompat.app.k0_2(11);
    public static final androidx.appcompat.app.k0_2 f = new androidx.appcompat.app.k0_2(12);
    public static final androidx.appcompat.app.k0_2 g = new androidx.appcompat.app.k0_2(13);
    public final int a;

    public d0_2(int kind) {
        a = kind;
    }

    @Override
    public long a(z_2 info, int offset) {
        switch (a) {
            case 0:
                {
                    String text = ((TextLayout) info.e).input.annotated.text;
                    return OffsetPacker.pack(WordBoundaries.wordStart(offset, text), WordBoundaries.wordEnd(offset, text));
                }
            default:
                return ((TextLayout) info.e).getOffset(offset);
        }
    }
}
