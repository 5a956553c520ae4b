/*
 * On its X callback, clears the shared flag so DeferredAction will not take its flag-set removal
 * path, then removes itself through the fragment's n0.f.
 */
package tv.rows;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f_2;
import androidx.lifecycle.x_2;

import app.internal.FlagHolder;

public final class ResetOnDestroyObserver implements f_2 {

    public final FlagHolder holder;

    public final Fragment fragment;

    public ResetOnDestroyObserver(FlagHolder holder, Fragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void X(x_2 owner) {
        this.holder.value = false;
        this.fragment.n0.f(this);
    }
}
