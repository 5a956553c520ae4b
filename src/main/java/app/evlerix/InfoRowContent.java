/*
 * Each invocation unpacks a receiver scope, a b1.v_2 and a boxed int $changed. Kind 0 draws $text
 * with its own modifier, with 20 passed through mh.c_2.z for size, weight e3.z_2.H and alignment
 * l3.k(3). Kinds 1 through 8 and the default share one identical body that passes only $text. In
 * every branch a null receiver throws from checkNotNullParameter, and when the test on $changed
 * fails, y is called instead of ie.i_2.b.
 */
package app.evlerix;

import androidx.compose.foundation.layout.o1_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

// Text slot content: kind 0 fills a button, every other kind fills an info row.
public final class InfoRowContent implements Function3 {
    public final int kind;
    public final String $text;

    public InfoRowContent(String text, int kind) {
        this.kind = kind;
        $text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: {
                androidx.compose.foundation.layout.v_2 $this$ButtonBase = (androidx.compose.foundation.layout.v_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$ButtonBase, "$this$ButtonBase");
                // When bits 1 and 2 of $changed are clear, the receiver is probed with O: true
                // adds 4, false adds 2. Example: $changed 0 becomes 4 or 2.
                if (($changed & 6) == 0) {
                    $changed |= $composer.O($this$ButtonBase) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4. Starting from $changed 16, a false probe gives 18
                // and the else branch runs, while a true probe gives 20, masked to 16, and the
                // text is drawn.
                if ($composer.F($changed & 1, ($changed & 19) != 18)) {
                    // The modifier is built from the receiver's b method applied to r1.s_2.a and
                    // r1.c_2.e, so it depends on the scope passed in.
                    r1.t_2 modifier = $this$ButtonBase.b(r1.s_2.a, r1.c_2.e);
                    long textSize = mh.c_2.z(20);
                    e3.z_2 fontWeight = e3.z_2.H;
                    l3.k textAlign = new l3.k(3);
                    ie.i_2.b($text, modifier, 0L, textSize, fontWeight, null, 0L, textAlign, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 130516);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unlike kind 0, there is no probe of the receiver here; $changed is used as
                // given.
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                // Mask 17 keeps bits 0 and 4, and the text is drawn unless they equal exactly 16.
                // Example: 16 skips, while 17 and 0 draw.
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    // Only $text is supplied; every other argument position gets null, zero or
                    // false.
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 through 8 and the default repeat kind 1 line for line, so changing the row
            // text means editing all nine bodies alike.
            case 2: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                // $changed & 1 is the first argument to F, so an even value such as 16 passes 0.
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                // p2 must be a boxed Integer: any other type throws ClassCastException, and null
                // throws NullPointerException.
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            // Negative kinds and kinds above 8 land here and draw exactly like kinds 1 to 8.
            default: {
                o1_2 $this$InfoRowItem = (o1_2) p0;
                b1.v_2 $composer = (b1.v_2) p1;
                int $changed = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer.F($changed & 1, ($changed & 17) != 16)) {
                    ie.i_2.b($text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.y();
                }
                // Every branch returns Unit, whether the text was drawn or y was called.
                return Unit.INSTANCE;
            }
        }
    }
}
