/*
 * Runs one stored action on invoke, chosen by kind. Kind 0 writes the negated flag to the segment
 * store's "pref_enable_skip_segment" preference and logs it. Kind 2 passes the negated flag to a
 * Function1, and any other kind calls a Function0 only when flag is true.
 */
package app.settings;

import kotlin.Unit;
import app.segment.store.SegmentStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
                boolean enabled = !flag;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the call does not block.
                store.prefs.edit().putBoolean("pref_enable_skip_segment", enabled).apply();
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                args[0] = Boolean.valueOf(enabled);
                logger.i("[Segment][Settings] enabled=%s", args);
                break;
            case 2:
                ((Function1) target).invoke(!flag);
                break;
            default:
                Function0 lambda = (Function0) target;
                if (flag) {
                    lambda.invoke();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the other constructor, with flag and target in swapped argument
     * order.
     */
    public DeferredAction(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
