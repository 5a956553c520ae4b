package app.settings;

import kotlin.Unit;
import android.database.SQLException;
import app.segment.store.SegmentStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind selects a one-shot action on target, and flag's meaning depends on the kind.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                SegmentStore store = (SegmentStore) target;
                Object[] args = new Object[1];
                // The stored value is the inverse of flag, so flag is the current state and each
                // call toggles it.
                boolean enabled = !flag;
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                store.prefs.edit().putBoolean("pref_enable_skip_segment", enabled).apply();
                qw.a_2 logger = qw.c_2.a;
                args[0] = Boolean.valueOf(enabled);
                logger.f("[Segment][Settings] enabled=%s", args);
                break;
            case 1:
                f6.f_2 pool = (f6.f_2) target;
                // flag true reports a reader-pool timeout, false a writer-pool timeout.
                String poolLabel = flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + poolLabel + " connection.");
                sb.append("\n\nWriter pool:\n");
                pool.z.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.i.d(sb);
                String msg = sb.toString();
                try {
                    b8.g_2.k0(5, msg);
                    throw null;
                } catch (SQLException e) {
                    // pool.E sets the error policy. A value of 1 rethrows, 2 prints the stack
                    // trace, and any other value drops the exception and returns unit.
                    int t = pool.E;
                    if (t == 1) throw e;
                    if (t == 2) e.printStackTrace();
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) target).invoke(!flag);
                break;
            case 3:
                w0.b_2 host = (w0.b_2) target;
                boolean g = flag;
                a1_2 unit = Unit.INSTANCE;
                // f is called only when flag is true and i() returns non-null.
                if (g) {
                    zm.q0_2 scope = host.i();
                    if (scope != null) {
                        ((zm.y0_2) scope).f(unit);
                    }
                }
                return unit;
            default:
                Function0 lambda = (Function0) target;
                // When flag is false this kind does nothing.
                if (flag) {
                    lambda.invoke();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the other constructor, with the first two arguments in swapped
     * order.
     */
    public DeferredAction(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
