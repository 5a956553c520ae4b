package androidx.work.impl.model;

import androidx.compose.foundation.text.selection.s0_2;
import androidx.compose.foundation.text.selection.t0_2;

import app.channelsync.r3_2;




import m0.g0_2;

import y1.f0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several single-argument functions merged into one class; {@link #caseIndex} picks the one that
 * {@link #invoke(Object)} runs.
 */
public final class t_2 implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    // A timestamp or user id for the database cases, a packed value for the drawing and semantics cases.
    public final long cutoffTime;

    /**
     * The arguments come in the order (value, index), the reverse of the field order; swapping
     * them at a call site still compiles, because an int widens to long.
     */
    public t_2(long value, int index) {
        this.caseIndex = index;
        this.cutoffTime = value;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Any caseIndex outside 0 to 11, negative ones included, falls through to the default
        // branch, so a wrong index never fails here but runs the semantics case instead.
        switch (this.caseIndex) {
            case 9:
                // The argument must be a non-null Long; anything else throws when it is cast or
                // unboxed. The comparison is strict, so a value equal to cutoffTime gives false.
                return ((Long) arg).longValue() < this.cutoffTime;
            case 10: {
                a2.g_2 drawScope = (a2.g_2) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The stroke width is 4.0F.
                a2.l_2 stroke = new a2.l_2(4.0F, 0.0F, 1, 0, 26);
                long size = a2.g_2.K0(drawScope.r(), 0L);
                // cutoffTime is passed through as a packed value, not as a time.
                drawScope.L(this.cutoffTime, size, stroke);
                return unit;
            }
            case 11: {
                v1.e_2 cacheDrawScope = (v1.e_2) arg;
                // Half of the width stored in the high 32 bits of the packed size.
                float halfWidth = Float.intBitsToFloat((int) (cacheDrawScope.i.r() >> 32)) / 2.0F;
                f0_2 path = androidx.compose.foundation.text.selection.j_2.d(cacheDrawScope, halfWidth);
                // cutoffTime goes in unchanged as the packed value for this filter.
                y1.m_2 colorFilter = new y1.m_2(this.cutoffTime, 5);
                // For a width of 48, halfWidth is 24. That value is given both to the path builder
                // and to the object built here.
                return cacheDrawScope.c(new r3_2(halfWidth, path, colorFilter));
            }
            default: {
                y2.a0_2 receiver = (y2.a0_2) arg;
                y2.z_2 key = t0_2.c;
                g0_2 handle = g0_2.Cursor;
                androidx.compose.foundation.text.selection.r0_2 anchor = androidx.compose.foundation.text.selection.r0_2.Middle;
                // The packed value is stored unchanged as the handle position and is not converted
                // here.
                long position = this.cutoffTime;
                receiver.c(key, new s0_2(handle, position, anchor, true));
                return unit;
            }
        }
    }
}
