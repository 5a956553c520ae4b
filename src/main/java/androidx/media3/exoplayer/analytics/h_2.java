/*
 * Event carrying a c_2 and a String: invoke casts its argument to b_2 and calls i for kind 0, f
 * for kind 1, or Q for any other kind, passing both stored values.
 */
package androidx.media3.exoplayer.analytics;

public final class h_2 implements androidx.media3.common.util.r_2 {

    public final int i;

    public final c_2 z;

    public final String A;

    /**
     * Both long arguments are discarded; the kind is fixed at 2, which matches no case, so invoke
     * falls to Q.
     */
    public h_2(final c_2 s, final String s2, final long n, final long n2) {
        this.i = 2;
        this.z = s;
        this.A = s2;
    }

    public h_2(final c_2 source, final String text, final int kind) {
        this.i = kind;
        this.z = source;
        this.A = text;
    }

    @Override
    public final void invoke(final java.lang.Object o) {
        switch (i) {
            default: {
                final String text = this.A;
                final b_2 listener = (b_2)o;
                listener.Q(this.z, text);
                break;
            }
            case 1: {
                final String text2 = this.A;
                final b_2 listener2 = (b_2)o;
                listener2.f(this.z, text2);
                break;
            }
            case 0: {
                final String text3 = this.A;
                final b_2 listener3 = (b_2)o;
                listener3.i(this.z, text3);
                break;
            }
        }
    }
}
