/*
 * Event carrying a c_2 and a boolean: invoke casts its argument to b_2 and calls one of four
 * methods chosen by the stored kind, passing the c_2 and the flag.
 */
package androidx.media3.exoplayer.analytics;

public final class f_2 implements androidx.media3.common.util.r_2 {

    public final int i;

    public final c_2 z;

    public final boolean A;

    public f_2(final c_2 s, final boolean b, final int kind) {
        this.i = kind;
        this.z = s;
        this.A = b;
    }

    @Override
    public final void invoke(final java.lang.Object o) {
        // Kind 0 calls k, 1 calls T, and 2 calls a; any other value, such as 3 or -1, falls to n.
        // Case order in the switch does not affect the result.
        switch (i) {
            case 0: {
                final boolean flag = this.A;
                final b_2 listener = (b_2)o;
                listener.k(this.z, flag);
                break;
            }
            case 2: {
                final b_2 listener2 = (b_2)o;
                listener2.a(this.z, this.A);
                break;
            }
            case 1: {
                final boolean flag2 = this.A;
                final b_2 listener3 = (b_2)o;
                listener3.T(this.z, flag2);
                break;
            }
            default: {
                final boolean flag3 = this.A;
                final b_2 listener4 = (b_2)o;
                listener4.n(this.z, flag3);
                break;
            }
        }
    }
}
