/*
 * Lifecycle observer that keeps handle i in step with lifecycle events. Each event enables i only
 * when event.a() is at least STARTED and callback z's flag b is true. ON_DESTROY also removes i
 * and calls close, which passes this observer to the lifecycle's f.
 */
package androidx.activity;

public final class a0_2 implements androidx.lifecycle.v_2, AutoCloseable {
    public final w_2 i;
    public final OnBackPressedCallback z;
    public final androidx.lifecycle.z_2 A;

    @Override
    public final void t(androidx.lifecycle.x_2 source, androidx.lifecycle.q_2 event) {
        final boolean shouldEnable = event.a().compareTo(androidx.lifecycle.r_2.STARTED) >= 0 && z.b;
        i.setEnabled(shouldEnable);

        final boolean removeCallback = event == androidx.lifecycle.q_2.ON_DESTROY;
        if (!removeCallback) {
            return;
        }
        i.remove();
        close();
    }

    public a0_2(w_2 cancellable, OnBackPressedCallback callback,
                             b0_2 dispatcher, androidx.lifecycle.z_2 lifecycle) {
        this.i = cancellable;
        this.z = callback;
        this.A = lifecycle;
    }

    @Override
    public final void close() {
        A.f(this);
    }
}
