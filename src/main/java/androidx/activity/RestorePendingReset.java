/*
 * Runnable built with a kind and a target: kind 27 casts the target to FocusTracker and sets its
 * restorePending to false. Any other kind throws IllegalArgumentException only when run, not when
 * constructed.
 */
package androidx.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;



import app.detail.FocusTracker;


public final class RestorePendingReset implements Runnable {
    public final int kind;
    public final Object target;

    public RestorePendingReset(int kind, Object task) {
        this.kind = kind;
        this.target = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Boolean bool = null;
        switch (kind) {
            case 27:
                ((FocusTracker) this.target).restorePending = false;
                break;
            default:
                throw new IllegalArgumentException("RestorePendingReset has no task " + kind);
        }
    }
}
