/*
 * d() runs one action chosen by kind against target, using index as its argument. Kind 0 reads the
 * layout holder's e at offset index, and kind 1 removes stream index from the connection's X while
 * holding the connection's lock. Kind 2 tests whether index differs from the target's e. Any other
 * kind advances the segment auto-skip delay by one second, stores it and logs it.
 */
package androidx.compose.foundation.text.selection;

import app.segment.SegmentPreferences;
import kotlin.Unit;

public final class f0_2 implements tj.a_2 {
    public final int kind;
    public final int index;
    public final Object target;

    public f0_2(int index, int kind, Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0: {
                z_2 layoutHolder = (z_2) this.target;
                int offset = this.index;
                return ((b3.u0_2) layoutHolder.e).b.d(offset);
            }
            case 1: {
                co.r_2 connection = (co.r_2) this.target;
                int id = this.index;
                connection.J.getClass();
                synchronized (connection) {
                    connection.X.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 2:
                return this.index != ((hf.n_2) this.target).e;
            default: {
                Object[] args = new Object[1];
                int current = this.index;
                SegmentPreferences pref =
                        (SegmentPreferences) this.target;
                // Cycle through delays 1..10 seconds
                int nextDelay = current % 10 + 1;
                pref.prefs.edit()
                        .putInt("pref_segment_autoskip_delay_sec",
                                androidx.media3.session.legacy.n_2.i(nextDelay, 1, 10))
                        .apply();
                pw.a_2 logger = pw.c_2.a;
                args[0] = nextDelay;
                logger.f("[Segment][Settings] delay=%d", args);
                return Unit.INSTANCE;
            }
        }
    }

    public f0_2(z_2 layoutHolder, int value) {
        this.kind = 0;
        this.target = layoutHolder;
        this.index = value;
    }

    public f0_2(co.r_2 connection, int id, co.c_2 errorCode) {
        this.kind = 1;
        this.target = connection;
        this.index = id;
    }
}
