/*
 * Lifecycle observer bound to a p_2 activity that picks its reaction by kind. Kind 0 cancels
 * pending input events when the activity stops. Any other kind tears down activity state on
 * destroy, which includes detaching the activity's m_2 executor from the decor view: both its
 * posted run() callback and its draw listener are removed.
 */
package androidx.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class g_2 implements androidx.lifecycle.w_2 {
    public final int i;
    public final p_2 A;

    public g_2(p_2 activity, int kind) {
        this.i = kind;
        this.A = activity;
    }

    @Override // androidx.lifecycle.w_2
    public final void u(androidx.lifecycle.y_2 owner, androidx.lifecycle.q_2 event) {
        switch (this.i) {
            case 0:
                if (event == androidx.lifecycle.q_2.ON_STOP) {
                    Window window = this.A.getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating the decor view, so a
                        // window whose decor view was never built is left untouched.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                            break;
                        }
                        break;
                    }
                }
                break;
            default:
                p_2 owningActivity = this.A;
                if (event == androidx.lifecycle.q_2.ON_DESTROY) {
                    owningActivity.A.A = null;
                    // i().a() runs only when the activity is not being recreated for a
                    // configuration change.
                    if (!owningActivity.isChangingConfigurations()) {
                        owningActivity.i().a();
                    }
                    m_2 drawnExecutor = owningActivity.E;
                    Activity activity = drawnExecutor.C;
                    activity.getWindow().getDecorView().removeCallbacks(drawnExecutor);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawnExecutor);
                    break;
                }
                break;
        }
    }
}
