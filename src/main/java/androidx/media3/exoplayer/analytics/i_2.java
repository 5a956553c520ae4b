/*
 * Event carrying a c_2, a boolean and an int: invoke casts its argument to b_2 and calls z with
 * the c_2, then the int, then the boolean, an order that differs from the constructor's.
 */
package androidx.media3.exoplayer.analytics;

public final class i_2 implements androidx.media3.common.util.r_2 {

    public final c_2 i;

    public final boolean z;

    public final int A;

    public i_2(final c_2 source, final boolean flag, final int value) {
        this.i = source;
        this.z = flag;
        this.A = value;
    }

    @Override
    public final void invoke(final java.lang.Object o) {
        ((b_2)o).z(this.i, this.A, this.z);
    }
}
