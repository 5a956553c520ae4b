/*
 * Dialog dismiss listener that runs a stored no-argument function.
 */
package danmaku;

import android.content.DialogInterface;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;

    public DismissCallback(int mode, kotlin.jvm.functions.Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        // Modes 0, 1 and any other value all take the same branch, so the action runs on every
        // dismissal regardless of mode.
        switch (this.mode) {
            case 0:
            case 1:
            default:
                this.action.invoke();
                return;
        }
    }
}
