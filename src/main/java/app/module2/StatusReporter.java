/*
 * Forwards a callback value to the owning MpvBackend by posting a runnable to its handler, so the
 * reaction runs on that handler's thread rather than on the caller's.
 */
package app.module2;

import androidx.media3.common.audio.PostedRunnables;
import androidx.work.impl.MergedTaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusReporter implements Function1 {
    public final int mode;
    public final MpvBackend owner;

    public StatusReporter(MpvBackend owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int status;
        // Mode 0 expects an Integer status and mode 1 (or any other) a String reason; a value of
        // the other type fails the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                status = ((Integer) value).intValue();
                owner.handler.post(new PostedRunnables(status, 6, owner));


                break;
            default:
                String reason = (String) value;
                owner.handler.post(new MergedTaskRunnable(10, owner, reason));


                break;
        }

        // The result is always Unit, because the work is posted rather than done here.
        return Unit.INSTANCE;
    }
}
