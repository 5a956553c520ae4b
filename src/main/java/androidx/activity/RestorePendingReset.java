package androidx.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;



import app.detail.FocusTracker;


public final class RestorePendingReset implements Runnable {
    public final int i;
    public final Object A;

    public RestorePendingReset(int kind, Object task) {
        this.i = kind;
        this.A = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.i;
        Boolean bool = null;
        switch (kind) {
            case 27:
                ((FocusTracker) this.A).restorePending = false;
                break;
            default:
                throw new IllegalArgumentException("RestorePendingReset has no task " + kind);
        }
    }
}
