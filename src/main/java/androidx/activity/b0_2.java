/*
 * Back-press dispatcher built around a MediaResourceHub. The constructor keeps a fallback
 * Runnable, creates the hub with a y_2 built from 0 and this dispatcher, and enqueues a z_2 on it.
 * a() wires a callback to an owner's lifecycle through a w_2 handle and an a0_2 observer. b()
 * registers two OnBackInvokedCallbackAdapter inputs for a platform dispatcher.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

import app.media.codec.MediaResourceHub;

import navigation.OnBackInvokedCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class b0_2 {
    public final Runnable a;

    public final MediaResourceHub b;

    public final z_2 c;

    public b0_2(Runnable fallback) {
        this.a = fallback;
        this.b = new MediaResourceHub(new y_2(0, this));

        this.c = new z_2();

        b.enqueueCall(c);
    }

    /**
     * Adds the callback, tied to the owner's lifecycle. Nothing is added once that
     * lifecycle is destroyed.
     */
    public final void a(
            OnBackPressedCallback onBackPressedCallback,
            androidx.lifecycle.x_2 owner) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");

        final androidx.lifecycle.z_2 lifecycle = owner.b();
        if (lifecycle.d == androidx.lifecycle.r_2.DESTROYED) {
            return;
        }

        final x_2 callbackInfo = new x_2(onBackPressedCallback, owner);

        final w_2 cancellable = new w_2(onBackPressedCallback, callbackInfo);
        // Adding the handle to the callback's list lets the callback's e() toggle it and its d()
        // remove it.
        onBackPressedCallback.a.add(cancellable);

        // Starts disabled; the a0_2 observer enables it once a lifecycle event reaches STARTED.
        cancellable.setEnabled(false);
        MediaResourceHub.addHandler(b, cancellable);

        final a0_2 lifecycleObserver = new a0_2(cancellable, onBackPressedCallback, this, lifecycle);
        lifecycle.a(lifecycleObserver);
        // Recording the observer in c lets the callback's d() close it.
        onBackPressedCallback.c.add(lifecycleObserver);
    }

    /**
     * Registers two inputs on the given platform dispatcher, one with priority 0 and
     * one with priority 1000000.
     */
    public final void b(OnBackInvokedDispatcher invoker) {
        final OnBackInvokedCallbackAdapter invokeCallback = new OnBackInvokedCallbackAdapter(invoker, 0);
        // The priority-0 adapter is enqueued with 1, and the priority-1000000 adapter with 0.
        b.enqueueWithPriority(invokeCallback, 1);

        final OnBackInvokedCallbackAdapter silentCallback = new OnBackInvokedCallbackAdapter(invoker, 1000000);
        b.enqueueWithPriority(silentCallback, 0);
    }
}
