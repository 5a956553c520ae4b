/*
 * One class serves two composable bodies, chosen by classId. Id 0 draws the ic_check drawable in
 * an AnimatedVisibility scope and passes value as a long argument to rb.a_2.a. Any other id shows
 * value, converted by c_2.h and formatted by TimeFormat.formatDuration, as text in an InfoRowItem
 * row scope.
 */
package app.ui.skip;

import androidx.compose.foundation.layout.o1_2;

import app.media3.TimeFormat;

import app.media.internal.v_2;

import app.ui.text.i_2;

import kotlin.time.c_2;

import r1.s_2;

import tj.q_2;

import u.z_2;

import kotlin.jvm.internal.Intrinsics;
import zi.y0_2;

public final class PromptContentLambda implements q_2 {
    public final int classId;
    public final long value;

    /**
     * The argument order is value first, then classId.
     */
    public PromptContentLambda(long value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (classId) {
            case 0:
                z_2 scope = (z_2) obj;
                v_2 composer = (v_2) obj2;
                ((Integer) obj3).getClass();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                rb.a_2.a(wj.b_2.P(com.garretec.tv.R.drawable.ic_check, composer), null, androidx.compose.foundation.layout.l_2.j(s_2.a, 3), this.value, composer, 440, 0);
                return y0_2.a;
            default:
                o1_2 rowScope = (o1_2) obj;
                v_2 composer2 = (v_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$InfoRowItem");
                // When F returns false, y() is called and no text is emitted.
                if (composer2.F(intValue & 1, (intValue & 17) != 16)) {
                    i_2.b(TimeFormat.formatDuration(c_2.h(this.value)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.y();
                }
                return y0_2.a;
        }
    }
}
