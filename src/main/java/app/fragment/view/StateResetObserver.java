package app.fragment.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f_2;
import androidx.lifecycle.y_2;

import internal.BusyFlag;

/**
 * Clears the busy flag on its first lifecycle callback and then unregisters itself.
 */
public final class StateResetObserver implements f_2 {
    public final BusyFlag flagHolder;
    public final Fragment fragment;

    public StateResetObserver(BusyFlag flagHolder, Fragment fragment) {
        this.flagHolder = flagHolder;
        this.fragment = fragment;
    }

    @Override
    public final void C(y_2 owner) {
        this.flagHolder.busy = false;
        this.fragment.o0.f(this);
    }
}
