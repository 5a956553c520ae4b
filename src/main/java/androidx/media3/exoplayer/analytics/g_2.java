/*
 * Event carrying a c_2 and an int: invoke casts its argument to b_2 and calls one method chosen by
 * the stored kind, passing the c_2 and the int. Three constructors exist; two of them fix the kind
 * themselves and drop one of their arguments.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.c2_2;

public final class g_2 implements androidx.media3.common.util.r_2 {

    public final int i;

    public final c_2 z;

    public final int A;

    /**
     * The long argument is not stored; the kind is fixed at 3, so invoke calls q.
     */
    public g_2(final int value, final long n, final c_2 s) {
        this.i = 3;
        this.z = s;
        this.A = value;
    }

    public g_2(final c_2 source, final int value, final int kind) {
        this.i = kind;
        this.z = source;
        this.A = value;
    }

    /**
     * The c2_2 argument is not stored; the kind is fixed at 7, which matches no case, so invoke
     * falls to L.
     */
    public g_2(final c_2 source, final c2_2 reason, final int value) {
        super();
        this.i = 7;
        this.z = source;
        this.A = value;
    }

    @Override
    public final void invoke(final Object o) {
        // Kind 0 calls j, 1 calls U, 2 calls F, 3 calls q, 4 calls N, 5 calls Y, and 6 calls I;
        // any other value, including 7, calls L.
        switch (i) {
            default: {
                final int value = this.A;
                final b_2 listener = (b_2)o;
                listener.L(this.z, value);
                break;
            }
            case 6: {
                final int value2 = this.A;
                final b_2 listener2 = (b_2)o;
                listener2.I(this.z, value2);
                break;
            }
            case 5: {
                final int value3 = this.A;
                final b_2 listener3 = (b_2)o;
                listener3.Y(this.z, value3);
                break;
            }
            case 4: {
                final b_2 listener4 = (b_2)o;
                listener4.N(this.z, this.A);
                break;
            }
            case 3: {
                final int value4 = this.A;
                final b_2 listener5 = (b_2)o;
                listener5.q(this.z, value4);
                break;
            }
            case 2: {
                final int value5 = this.A;
                final b_2 listener6 = (b_2)o;
                listener6.F(this.z, value5);
                break;
            }
            case 1: {
                final int value6 = this.A;
                final b_2 listener7 = (b_2)o;
                listener7.U(this.z, value6);
                break;
            }
            case 0: {
                final int value7 = this.A;
                final b_2 listener8 = (b_2)o;
                listener8.j(this.z, value7);
                break;
            }
        }
    }
}
