/*
 * Event carrying a c_2 and an Exception: invoke casts its argument to b_2 and calls P when the
 * kind is 0, or J for any other kind, passing both stored values.
 */
package androidx.media3.exoplayer.analytics;

public final class e_2 implements androidx.media3.common.util.r_2 {

    public final int i;

    public final c_2 z;

    public final Exception A;

    public e_2(final c_2 s, final Exception e, final int kind) {
        this.i = kind;
        this.z = s;
        this.A = e;
    }

    @Override
    public final void invoke(final java.lang.Object o) {
        switch (this.i) {
            default: {
                ((b_2)o).J(this.z, this.A);
                return;
            }
            case 0: {
                ((b_2)o).P(this.z, this.A);
                return;
            }
        }
    }
}
