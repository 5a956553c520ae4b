/*
 * Executor that runs the latest submitted Runnable on the activity's next decor-view draw. When no
 * draw listener is registered, it posts the Runnable to the next animation frame instead. The
 * listener is detached after a runnable has run and the activity's u_2 reporter has its flag set,
 * or after ten seconds have passed with nothing pending. In both cases the executor posts itself
 * so that run() removes the listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import runtime.Checks;

public final class m_2 implements k, ViewTreeObserver.OnDrawListener, Runnable {
    public final p_2 C;
    public Runnable A;
    public boolean B = false;
    /**
     * Deadline fixed at construction, 10000 ms of uptime later: built at uptime 5000, a draw at
     * 15001 with nothing pending detaches the listener.
     */
    public final long i = SystemClock.uptimeMillis() + 10000;

    public m_2(p_2 activity) {
        this.C = activity;
    }

    public final void b(View view) {
        if (this.B) {
            return;
        }
        this.B = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override // androidx.activity.k
    public final void execute(Runnable runnable) {
        Checks.checkParameter("runnable", runnable);
        this.A = runnable;
        View decorView = this.C.getWindow().getDecorView();
        Checks.checkExpression("getDecorView(...)", decorView);
        if (this.B) {
            // invalidate is called directly only on the main thread; other threads use
            // postInvalidate to request the draw that triggers onDraw.
            if (Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(() -> {
            Runnable pending = this.A;
            if (pending != null) {
                pending.run();
                this.A = null;
            }
        });
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.A;
        if (runnable != null) {
            runnable.run();
            this.A = null;
            u_2 drawnReporter = (u_2) this.C.F.getValue();
            boolean reported;
            synchronized (drawnReporter.a) {
                reported = drawnReporter.b;
            }
            if (reported) {
                this.B = false;
                // Removal is deferred to run() through post because a draw listener cannot be
                // removed from inside its own onDraw; clearing B lets b() register it again later.
                this.C.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.i) {
            this.B = false;
            this.C.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.C.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
